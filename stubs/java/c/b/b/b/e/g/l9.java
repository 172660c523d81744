// Stand-in for the model telemetry logger lookup.
package c.b.b.b.e.g;

public final class l9 {
    private l9() {}

    public static z8 a(String name) {
        return new z8(name);
    }
}
