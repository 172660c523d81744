// Stand-in for the play-services tagged logger.
package com.google.android.gms.common.internal;

import android.util.Log;

public final class i {
    private final String tag;
    private final String prefix;

    public i(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    /**
     * Unlike GmsLogger, logs without first checking Log.isLoggable.
     */
    public void c(String tag, String message) {
        Log.d(this.tag, prefix + tag + ": " + message);
    }

    public void e(String tag, String message) {
        Log.e(this.tag, prefix + tag + ": " + message);
    }
}
