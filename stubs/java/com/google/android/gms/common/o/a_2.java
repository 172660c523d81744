// Stand-in for the play-services named logger.
package com.google.android.gms.common.o;

import android.util.Log;

public final class a_2 {
    private final String tag;
    private final String name;

    public a_2(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public void a(String message) {
        Log.e(tag, name + ": " + message);
    }

    public void a(String message, Throwable error) {
        Log.e(tag, name + ": " + message, error);
    }

    /**
     * Unlike play-services, debug messages skip any level check.
     */
    public void c(String message) {
        Log.d(tag, name + ": " + message);
    }
}
