/*
 * Wraps one predictor behind the lifecycle of its base class: b creates the Hobbes predictor on
 * first use and loads it, d unloads and drops it, and suggest forwards a conversation to the
 * current predictor. suggest reads the field that b sets, so it expects b to have run and d not to
 * have cleared it since.
 */
package com.google.mlkit.nl.smartreply.api;

import android.content.Context;

import c.b.b.b.e.l.fc;
import c.b.b.b.e.l.gb;
import c.b.d.a.c.l;

import com.google.android.gms.common.internal.p;
import com.google.mlkit.nl.smartreply.jni.HobbesPredictorModel;
import com.google.mlkit.nl.smartreply.jni.PredictorModel;

import java.util.List;

/**
 * Model resource that creates, loads and unloads the Hobbes predictor.
 */
public final class SmartReplyModel extends l {

    private PredictorModel predictor;
    protected final Context context;
    protected final fc remoteConfig;
    protected final gb logger;

    /**
     * The language argument is accepted but not kept, so every instance builds the same kind of
     * predictor from the same inputs.
     */
    public SmartReplyModel(
            Context context,
            fc remoteConfig,
            gb logger,
            String language) {
        this.context = context;
        this.remoteConfig = remoteConfig;
        this.logger = logger;
    }

    public final SmartReplyResultNative suggest(
            List<ReplyContextElementNative> messages,
            SmartReplyContext context) {
        // Read once into a local, so a concurrent d nulling the field cannot change the reference
        // between the check and the call.
        PredictorModel predictor = this.predictor;
        p.a(predictor);
        return predictor.predict(messages, context);
    }

    @Override
    public final void b() throws c.b.d.a.a_2 {
        // An existing predictor is reused, so calling b again after a failed load retries load on
        // the same object.
        if (predictor == null) {
            predictor = new HobbesPredictorModel(this.context, this.remoteConfig, this.logger);
        }
        // load reports false when the native pointer stays zero; that becomes error code 13.
        if (!predictor.load()) {
            throw new c.b.d.a.a_2("Error loading SmartReply model", 13);
        }
    }

    @Override
    public final void d() {
        if (predictor == null) {
            return;
        }
        predictor.unload();
        // Cleared so the next b builds a fresh predictor.
        predictor = null;
    }
}
