// Stand-in for a telemetry event builder.
package c.b.b.b.e.l;

public final class i8 {
    private f8 type;
    private o9 smartReply;

    public i8 a(f8 type) {
        this.type = type;
        return this;
    }

    public i8 a(o9 smartReply) {
        this.smartReply = smartReply;
        return this;
    }

    @Override
    public String toString() {
        return "{type=" + type + ", smartReply=" + smartReply + "}";
    }
}
