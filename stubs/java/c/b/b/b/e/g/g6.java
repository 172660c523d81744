// Stand-in for the model telemetry event builder.
package c.b.b.b.e.g;

public final class g6 {
    private Object details;

    public g6 a(u5 details) {
        this.details = details;
        return this;
    }

    public g6 a(k5 details) {
        this.details = details;
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(details);
    }
}
