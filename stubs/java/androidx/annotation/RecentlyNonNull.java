// Stand-in for the androidx annotation RecentlyNonNull; it only marks code.
package androidx.annotation;

public @interface RecentlyNonNull {}
