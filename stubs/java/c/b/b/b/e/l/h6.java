// Stand-in for the toString helper lookup.
package c.b.b.b.e.l;

public final class h6 {
    private h6() {}

    public static g5 a(Object object) {
        return new g5(object.getClass().getSimpleName());
    }
}
