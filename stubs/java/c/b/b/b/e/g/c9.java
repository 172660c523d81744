// Stand-in for a model telemetry log entry.
package c.b.b.b.e.g;

public final class c9 {
    private final g6 event;

    private c9(g6 event) {
        this.event = event;
    }

    public static c9 a(g6 event) {
        return new c9(event);
    }

    @Override
    public String toString() {
        return event.toString();
    }
}
