package com.google.mlkit.common.internal.remote;

import c.b.b.b.i.k;
import c.b.b.b.i.l;

/**
 * Continuation that starts the model's download once the previous task succeeds.
 */
public final class DownloadContinuation implements k<Object, Void> {
    private final c.b.d.a.c.q.i task;

    public DownloadContinuation(c.b.d.a.c.q.i task) {
        this.task = task;
    }

    /**
     * The previous task's value is not read; the download starts the same whatever it was.
     */
    @Override
    public final l<Void> a(Object unused) {
        return task.d();
    }
}
