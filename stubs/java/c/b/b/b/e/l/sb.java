// Stand-in for the telemetry logger lookup.
package c.b.b.b.e.l;

public final class sb {
    private sb() {}

    public static gb a(String name) {
        return new gb(name);
    }
}
