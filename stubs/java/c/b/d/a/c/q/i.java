// Stand-in for the runtime's model download task: whether a model is in place, and its download.
package c.b.d.a.c.q;

import c.b.b.b.i.l;
import c.b.b.b.i.o;

import java.io.File;

public class i {
    private final c.b.d.a.b.a_2 model;
    private final e_2 files;
    private final j downloader;
    private final f_2 source;
    private c.b.d.a.b.b_2 conditions;

    private i(c.b.d.a.b.a_2 model, e_2 files, j downloader, f_2 source) {
        this.model = model;
        this.files = files;
        this.downloader = downloader;
        this.source = source;
    }

    public static i a(c.b.d.a.c.i registry, c.b.d.a.b.a_2 model, e_2 files, j downloader, f_2 source) {
        return new i(model, files, downloader, source);
    }

    /** Keeps the download conditions. */
    public void a(c.b.d.a.b.b_2 conditions) {
        // Never checked by d(); ML Kit defers downloads until these conditions are met.
        this.conditions = conditions;
    }

    /** Whether the model's file is in place. */
    public Boolean f() {
        return new File(files.b(c.b.d.a.c.m.CUSTOM, model.b()), j.MODEL_FILE).isFile();
    }

    /** Downloads the model on the calling thread; the task fails with the download's error. */
    public l<Void> d() {
        try {
            downloader.a(source.a(model.b()));
            return o.a((Void) null);
        } catch (c.b.d.a.a_2 e) {
            return o.a(e);
        }
    }
}
