// Stand-in for the play-services wall clock.
package com.google.android.gms.common.util;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public static h_2 d() {
        return INSTANCE;
    }

    public long a() {
        return System.currentTimeMillis();
    }
}
