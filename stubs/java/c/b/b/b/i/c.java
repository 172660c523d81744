// Stand-in for the play-services continuation, which receives the finished task.
package c.b.b.b.i;

public interface c<T, R> {
    R a(l<T> task) throws Exception;
}
