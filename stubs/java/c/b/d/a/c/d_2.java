// Stand-in for the runtime's executor selector.
package c.b.d.a.c;

import java.util.concurrent.Executor;

public class d_2 {
    /** The given executor, or the shared background executor when it is null. */
    public Executor a(Executor executor) {
        return executor != null ? executor : g_2.c();
    }
}
