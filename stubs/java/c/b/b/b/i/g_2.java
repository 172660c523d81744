// Stand-in for the play-services on-failure listener.
package c.b.b.b.i;

public interface g_2 {
    void a(Exception exception);
}
