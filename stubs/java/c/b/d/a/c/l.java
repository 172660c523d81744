// Stand-in for the runtime's model resource: loads on first use while pinned, releases with the last pin.
package c.b.d.a.c;

import c.b.b.b.i.o;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class l {
    private int pins;
    private boolean loaded;

    /** Loads the model; throws when it cannot. */
    public abstract void b() throws c.b.d.a.a_2;

    /** Releases the model. */
    public abstract void d();

    public final synchronized void c() {
        pins++;
    }

    public final synchronized boolean a() {
        return loaded;
    }

    /** Loads the model once, then runs the work, both on the executor, unless the token is cancelled first. */
    public final <T> c.b.b.b.i.l<T> a(Executor executor, Callable<T> work, c.b.b.b.i.a_2 token) {
        return o.a((Object) null).b(executor, started -> {
            if (token.a()) {
                return o.a();
            }
            synchronized (this) {
                if (!loaded) {
                    b();
                    loaded = true;
                }
            }
            return o.a(work.call());
        });
    }

    /** Drops a pin; the last one releases the model on the executor. */
    public final synchronized void a(Executor executor) {
        if (pins > 0 && --pins == 0) {
            executor.execute(() -> {
                synchronized (this) {
                    if (pins == 0 && loaded) {
                        d();
                        loaded = false;
                    }
                }
            });
        }
    }
}
