// Stand-in for the play-services equality and hash helpers.
package com.google.android.gms.common.internal;

import java.util.Arrays;
import java.util.Objects;

public final class o {
    private o() {}

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int a(Object... values) {
        return Arrays.hashCode(values);
    }
}
