// Stand-in for the telemetry builder of whether a model is downloaded; a() hands back the builder itself.
package c.b.b.b.e.g;

public final class u5 {
    private o6 type;
    private Boolean result;

    public u5 a(o6 type) {
        this.type = type;
        return this;
    }

    public u5 a(Boolean result) {
        this.result = result;
        return this;
    }

    public u5 a() {
        return this;
    }

    @Override
    public String toString() {
        return "{type=" + type + ", result=" + result + "}";
    }
}
