// Stand-in for the telemetry builder of the result of a model deletion; a() hands back the builder itself.
package c.b.b.b.e.g;

public final class k5 {
    private o6 type;
    private Boolean result;

    public k5 a(o6 type) {
        this.type = type;
        return this;
    }

    public k5 a(Boolean result) {
        this.result = result;
        return this;
    }

    public k5 a() {
        return this;
    }

    @Override
    public String toString() {
        return "{type=" + type + ", result=" + result + "}";
    }
}
