// Stand-in for the play-services on-complete listener.
package c.b.b.b.i;

public interface f_2<T> {
    void a(l<T> task);
}
