// Stand-in for the runtime's remote model manager interface.
package c.b.d.a.c.q;

import c.b.b.b.i.l;

import java.util.Set;

public interface n {
    l<Set<c.b.d.a.b.a_2>> a();

    l<Boolean> a(c.b.d.a.b.d_2 remoteModel);

    l<Void> a(c.b.d.a.b.d_2 remoteModel, c.b.d.a.b.b_2 conditions);

    l<Void> b(c.b.d.a.b.d_2 remoteModel);
}
