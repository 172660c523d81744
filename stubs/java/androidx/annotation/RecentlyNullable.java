// Stand-in for the androidx annotation RecentlyNullable; it only marks code.
package androidx.annotation;

public @interface RecentlyNullable {}
