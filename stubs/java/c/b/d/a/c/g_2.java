// Stand-in for the runtime's background work: one shared background thread.
package c.b.d.a.c;

import c.b.b.b.i.l;
import c.b.b.b.i.o;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    public static g_2 b() {
        return INSTANCE;
    }

    public static Executor c() {
        return BACKGROUND;
    }

    /** Runs the work in the background; the task holds its result or its failure. */
    public <T> l<T> a(Callable<T> work) {
        return o.a((Object) null).b(BACKGROUND, started -> o.a(work.call()));
    }
}
