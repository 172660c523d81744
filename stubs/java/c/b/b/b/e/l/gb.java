// Stand-in for the telemetry logger, whose server can't be had: it writes the entries to the log.
package c.b.b.b.e.l;

import android.util.Log;

public final class gb {
    private final String name;

    gb(String name) {
        this.name = name;
    }

    public void a(eb event, h8 eventName) {
        a(event.zza(), eventName);
    }

    public void a(jb entry, h8 eventName) {
        Log.d("MetricsLogger", name + " " + eventName + ": " + entry);
    }
}
