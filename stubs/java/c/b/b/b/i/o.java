// Stand-in for the play-services task helpers: tasks that are already finished.
package c.b.b.b.i;

public final class o {
    private o() {}

    public static <T> l<T> a(T result) {
        l<T> task = new l<>();
        task.set(result, null, false);
        return task;
    }

    public static <T> l<T> a(Exception exception) {
        l<T> task = new l<>();
        task.set(null, exception, false);
        return task;
    }

    public static <T> l<T> a() {
        l<T> task = new l<>();
        task.set(null, null, true);
        return task;
    }
}
