// Stand-in for the play-services success continuation.
package c.b.b.b.i;

public interface k<T, R> {
    l<R> a(T result) throws Exception;
}
