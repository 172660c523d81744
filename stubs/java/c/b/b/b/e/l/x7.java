// Stand-in for the telemetry detect metrics builder; a() hands back the builder itself.
package c.b.b.b.e.l;

public final class x7 {
    private Long latencyMillis;
    private g8 error;
    private Boolean first;
    private Boolean second;
    private Boolean notYetLoaded;

    public x7 a(Long latencyMillis) {
        this.latencyMillis = latencyMillis;
        return this;
    }

    public x7 a(g8 error) {
        this.error = error;
        return this;
    }

    public x7 a(Boolean value) {
        this.first = value;
        return this;
    }

    public x7 b(Boolean value) {
        this.second = value;
        return this;
    }

    public x7 c(Boolean notYetLoaded) {
        this.notYetLoaded = notYetLoaded;
        return this;
    }

    public x7 a() {
        return this;
    }

    @Override
    public String toString() {
        return "{latencyMillis=" + latencyMillis + ", error=" + error + ", flags=" + first + "/"
                + second + ", notYetLoaded=" + notYetLoaded + "}";
    }
}
