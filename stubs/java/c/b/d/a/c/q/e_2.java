// Stand-in for the runtime's model files: each model has a folder under the app's files.
package c.b.d.a.c.q;

import c.b.d.a.c.i;
import c.b.d.a.c.m;

import java.io.File;
import java.util.Locale;

public class e_2 {
    private final i registry;

    public e_2(i registry) {
        this.registry = registry;
    }

    /** The folder of the named model. */
    public File b(m type, String name) {
        return new File(registry.a().getFilesDir(),
                "models/" + type.name().toLowerCase(Locale.ROOT) + "/" + name);
    }

    /** Deletes the named model's folder and its files. */
    public void a(m type, String name) {
        delete(b(type, name));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("Could not delete " + file);
        }
    }
}
