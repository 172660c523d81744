// Stand-in for the play-services task completion source.
package c.b.b.b.i;

public class m<T> {
    private final l<T> task = new l<>();

    public l<T> a() {
        return task;
    }

    /**
     * A second result is ignored here; Play services throws IllegalStateException.
     */
    public void a(T result) {
        task.set(result, null, false);
    }

    public void a(Exception exception) {
        task.set(null, exception, false);
    }
}
