// Stand-in for the play-services on-success listener.
package c.b.b.b.i;

public interface h_2<T> {
    void a(T result);
}
