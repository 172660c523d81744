// Stand-in for the androidx lifecycle observer marker.
package androidx.lifecycle;

public interface i {}
