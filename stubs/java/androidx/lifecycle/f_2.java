// Stand-in for the androidx lifecycle and its events.
package androidx.lifecycle;

public abstract class f_2 {
    public enum a_2 {
        ON_DESTROY
    }
}
