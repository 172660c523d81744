// Stand-in for the event-time logger, whose server can't be had: it writes the events to the log.
package c.b.b.b.e.l;

import android.content.Context;
import android.util.Log;

public final class ib {
    private final String packageName;

    private ib(String packageName) {
        this.packageName = packageName;
    }

    public static ib a(Context context) {
        return new ib(context.getPackageName());
    }

    public void a(int eventId, int errorCode, long startMillis, long endMillis) {
        Log.d("EventLogger", packageName + " event " + eventId + " error " + errorCode
                + " from " + startMillis + " to " + endMillis);
    }
}
