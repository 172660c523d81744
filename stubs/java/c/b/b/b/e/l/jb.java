// Stand-in for a telemetry log entry: an event and how many times it happened.
package c.b.b.b.e.l;

public final class jb {
    private final i8 event;
    private final int count;

    private jb(i8 event, int count) {
        this.event = event;
        this.count = count;
    }

    public static jb a(i8 event) {
        return a(event, 1);
    }

    public static jb a(i8 event, int count) {
        return new jb(event, count);
    }

    @Override
    public String toString() {
        return event + " x" + count;
    }
}
