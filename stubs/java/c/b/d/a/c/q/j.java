// Stand-in for the runtime's model downloader: fetches a model file, checks it, moves it into place.
package c.b.d.a.c.q;

import com.google.mlkit.common.internal.remote.ModelHashChecker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class j {
    /** The model file's name inside the model's folder. */
    static final String MODEL_FILE = "model";

    private final c.b.d.a.c.i registry;
    private final c.b.d.a.b.a_2 model;
    private final e_2 files;
    private final ModelHashChecker checker;

    public j(c.b.d.a.c.i registry, c.b.d.a.b.a_2 model, Object unused, e_2 files,
            ModelHashChecker checker) {
        this.registry = registry;
        this.model = model;
        this.files = files;
        this.checker = checker;
    }

    /** Downloads the model from the URL; a failed download or a rejected file leaves no model behind. */
    public File a(URL source) throws c.b.d.a.a_2 {
        File temp = null;
        try {
            temp = File.createTempFile("download", ".tmp", registry.a().getCacheDir());
            try (InputStream in = source.openStream()) {
                Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            if (!checker.matches(temp)) {
                throw new c.b.d.a.a_2("Hash does not match with expected: " + model.e(), 13);
            }
            File folder = files.b(c.b.d.a.c.m.CUSTOM, model.b());
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Could not create " + folder);
            }
            File target = new File(folder, MODEL_FILE);
            Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException e) {
            throw new c.b.d.a.a_2("Failed to download model " + model.b(), 13, e);
        } finally {
            if (temp != null) {
                temp.delete();
            }
        }
    }
}
