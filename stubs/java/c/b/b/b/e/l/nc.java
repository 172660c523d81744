// Stand-in for the string helper.
package c.b.b.b.e.l;

public final class nc {
    private nc() {}

    /** The string, or "" for null. */
    public static String a(String value) {
        return value == null ? "" : value;
    }
}
