// Stand-in for the telemetry smart reply event builder; a() hands back the builder itself.
package c.b.b.b.e.l;

public final class o9 {
    private x7 detect;
    private p9 status;
    private Integer count;
    private Integer avoidlistResult;

    public o9 a(x7 detect) {
        this.detect = detect;
        return this;
    }

    public o9 a(p9 status) {
        this.status = status;
        return this;
    }

    public o9 b(int count) {
        this.count = count;
        return this;
    }

    public o9 a(Integer avoidlistResult) {
        this.avoidlistResult = avoidlistResult;
        return this;
    }

    public o9 a() {
        return this;
    }

    @Override
    public String toString() {
        return "{detect=" + detect + ", status=" + status + ", count=" + count
                + ", avoidlistResult=" + avoidlistResult + "}";
    }
}
