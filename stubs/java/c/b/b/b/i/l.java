// Stand-in for the play-services task: a result that completes once, with listeners and continuations.
package c.b.b.b.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class l<T> {
    private boolean complete;
    private boolean cancelled;
    private T result;
    private Exception exception;
    private List<Runnable> listeners = new ArrayList<>();

    /** Completes the task once; later calls are ignored. Listeners run on the completing thread. */
    final boolean set(T result, Exception exception, boolean cancelled) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.cancelled = cancelled;
            toRun = listeners;
            listeners = null;
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    /** Runs the listener once: now when complete, else at completion. */
    private l<T> whenDone(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.run();
        return this;
    }

    /** Hands the outcome of another task on to this one. */
    final void follow(l<T> other) {
        other.whenDone(() -> set(other.result, other.exception, other.cancelled));
    }

    /**
     * Listeners run on the completing thread or at once on the caller; Play services runs those
     * given no executor on the main thread.
     */
    public l<T> a(f_2<T> listener) {
        return whenDone(() -> listener.a(this));
    }

    public l<T> a(g_2 listener) {
        return whenDone(() -> {
            if (exception != null) {
                listener.a(exception);
            }
        });
    }

    public l<T> a(h_2<T> listener) {
        return whenDone(() -> {
            if (e()) {
                listener.a(result);
            }
        });
    }

    /** Runs the continuation on the executor once this task succeeds; failure and cancellation pass on. */
    public <R> l<R> a(Executor executor, k<T, R> continuation) {
        l<R> next = new l<>();
        whenDone(() -> {
            if (!e()) {
                next.set(null, exception, cancelled);
                return;
            }
            executor.execute(() -> {
                try {
                    next.follow(continuation.a(result));
                } catch (Exception e) {
                    next.set(null, e, false);
                }
            });
        });
        return next;
    }

    /** Runs the continuation on the executor with this task once it is finished, whatever its outcome. */
    public <R> l<R> b(Executor executor, c<T, l<R>> continuation) {
        l<R> next = new l<>();
        whenDone(() -> executor.execute(() -> {
            try {
                next.follow(continuation.a(this));
            } catch (Exception e) {
                next.set(null, e, false);
            }
        }));
        return next;
    }

    public synchronized Exception a() {
        return exception;
    }

    /**
     * A cancelled task gives null; Play services throws CancellationException.
     */
    public synchronized T b() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized boolean c() {
        return cancelled;
    }

    public synchronized boolean e() {
        return complete && !cancelled && exception == null;
    }
}
