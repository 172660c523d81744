/*
 * Checks whether a custom remote model is downloaded, downloads it under given conditions and
 * deletes it, while listing downloaded models is refused with error code 12. Each operation builds
 * its helpers afresh from the shared registry, and download and check both go through createTask.
 * The check and the delete each attach a listener that logs an event tagged CUSTOM with a boolean
 * outcome through the logger made for "common". Deletion runs on the g_2.c() executor and reports
 * through its own m source.
 */
package com.google.mlkit.common.internal.remote;

import c.b.b.b.e.g.c9;
import c.b.b.b.e.g.e6;
import c.b.b.b.e.g.g6;
import c.b.b.b.e.g.k5;
import c.b.b.b.e.g.l9;
import c.b.b.b.e.g.o6;
import c.b.b.b.e.g.u5;
import c.b.b.b.e.g.z8;
import c.b.b.b.i.l;
import c.b.b.b.i.m;
import c.b.b.b.i.o;
import c.b.d.a.c.i;
import c.b.d.a.c.q.e_2;
import c.b.d.a.c.q.f_2;
import c.b.d.a.c.q.n;

import com.google.android.gms.common.internal.p;

import java.util.Set;

/**
 * Checks, downloads and deletes custom remote models.
 */
public final class CustomRemoteModelManager implements n {

    /**
     * Shared with every helper built here (e_2, j, i and the f_2 lookup), so all operations see
     * the same component set.
     */
    private final i registry;
    private final z8 logger;

    public CustomRemoteModelManager(i registry) {

        this.registry = registry;
        // Made once per manager and used by both the check and the delete listeners.
        this.logger = l9.a("common");

    }

    /**
     * Builds a fresh download task for the model each time. It reads the model's hash through e()
     * and looks up the f_2 component from the registry, so no task state carries over
     * between calls.
     */
    private final c.b.d.a.c.q.i createTask(c.b.d.a.b.a_2 remoteModel) {
        c.b.d.a.c.q.j downloadManager = new c.b.d.a.c.q.j(registry, remoteModel, null,
                new e_2(registry), new ModelHashChecker(registry, remoteModel.e()));
        return c.b.d.a.c.q.i.a(registry, remoteModel,
                new e_2(registry),
                downloadManager,
                registry.a(f_2.class));
    }

    @Override
    public final l<Set<c.b.d.a.b.a_2>> a() {
        // Listing is refused outright: the exception carries code 12 and no registry or file
        // access happens.
        return o.a(
                new c.b.d.a.a_2("Custom Remote model does not support listing downloaded models", 12));
    }

    @Override
    public final l a(c.b.d.a.b.d_2 remoteModel) {
        // A model that is not an a_2 throws ClassCastException here, before anything is scheduled.
        c.b.d.a.b.a_2 customRemoteModel = (c.b.d.a.b.a_2) remoteModel;
        // The task is built inside the lambda, so createTask runs on the work that g_2.b().a
        // schedules, and each check gets a fresh task object.
        l task = c.b.d.a.c.g_2.b().a(
                () -> createTask(customRemoteModel).f());
        // Unboxes result.b() as the downloaded flag and logs it with type CUSTOM under
        // REMOTE_MODEL_IS_DOWNLOADED.
        task.a((c.b.b.b.i.f_2<Object>) result -> {
            boolean isDownloaded = (Boolean) result.b();
            g6 event = new g6();
            u5 details = new u5();
            details.a(o6.CUSTOM);
            details.a(Boolean.valueOf(isDownloaded));
            event.a(details.a());
            logger.a(c9.a(event), e6.REMOTE_MODEL_IS_DOWNLOADED);
        });
        return task;
    }

    @Override
    public final l a(c.b.d.a.b.d_2 remoteModel, c.b.d.a.b.b_2 conditions) {
        c.b.d.a.c.q.i downloadTask = createTask((c.b.d.a.b.a_2) remoteModel);
        // Conditions must be applied before the continuation is chained, because
        // DownloadContinuation receives this same task object.
        downloadTask.a(conditions);
        // Starts from a value already holding null so that DownloadContinuation runs on the
        // g_2.c() executor rather than on the caller's thread.
        return o.a((Object) null)
                .a(c.b.d.a.c.g_2.c(), new DownloadContinuation(downloadTask));

    }

    @Override
    public final l b(c.b.d.a.b.d_2 remoteModel) {
        c.b.d.a.b.a_2 customRemoteModel = (c.b.d.a.b.a_2) remoteModel;
        m taskSource = new m<>();
        // Any RuntimeException from the name lookup or file removal is turned into an exception
        // with code 13 instead of escaping the executor thread.
        c.b.d.a.c.g_2.c().execute(() -> {
            try {
                e_2 fileHelper = new e_2(registry);
                String modelName = customRemoteModel.b();
                p.a(modelName);
                fileHelper.a(c.b.d.a.c.m.CUSTOM, modelName);
            } catch (RuntimeException e) {
                taskSource.a(new c.b.d.a.a_2("Internal error has occurred when executing ML Kit tasks",
                        13, e));
                // Returning here keeps the source from also being given null after it has received
                // the exception.
                return;
            }
            taskSource.a((Object) null);
        });
        l task = taskSource.a();
        task.a((c.b.b.b.i.f_2<Object>) result -> {
            // The value of result.e() is logged with type CUSTOM under
            // REMOTE_MODEL_DELETE_ON_DEVICE.
            boolean isSuccessful = result.e();
            g6 event = new g6();
            k5 details = new k5();
            details.a(o6.CUSTOM);
            details.a(Boolean.valueOf(isSuccessful));
            event.a(details.a());
            logger.a(c9.a(event), e6.REMOTE_MODEL_DELETE_ON_DEVICE);
        });
        // Callers receive the same object the logging listener is attached to.
        return task;
    }
}
