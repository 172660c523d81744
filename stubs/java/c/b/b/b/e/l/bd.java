// Stand-in for the immutable list helpers.
package c.b.b.b.e.l;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class bd {
    private bd() {}

    public static <E> List<E> C() {
        return Collections.emptyList();
    }

    public static <E> List<E> a(E first, E second) {
        return Collections.unmodifiableList(Arrays.asList(first, second));
    }
}
