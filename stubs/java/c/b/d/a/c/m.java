// Stand-in for the runtime's model types.
package c.b.d.a.c;

public enum m {
    CUSTOM
}
