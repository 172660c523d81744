// Stand-in for the model telemetry logger, whose server can't be had: it writes the entries to the log.
package c.b.b.b.e.g;

import android.util.Log;

public final class z8 {
    private final String name;

    z8(String name) {
        this.name = name;
    }

    public void a(c9 entry, e6 eventName) {
        Log.d("MetricsLogger", name + " " + eventName + ": " + entry);
    }
}
