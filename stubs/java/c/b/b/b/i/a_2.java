// Stand-in for the play-services cancellation token.
package c.b.b.b.i;

public class a_2 {
    volatile boolean cancelled;

    public boolean a() {
        return cancelled;
    }
}
