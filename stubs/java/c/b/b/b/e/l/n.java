// Stand-in for the direct executor: it runs work on the calling thread.
package c.b.b.b.e.l;

import java.util.concurrent.Executor;

public final class n {
    private static final Executor DIRECT = Runnable::run;

    private n() {}

    public static Executor a() {
        return DIRECT;
    }
}
