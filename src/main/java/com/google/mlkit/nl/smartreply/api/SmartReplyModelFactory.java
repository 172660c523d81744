/*
 * Creates a SmartReplyModel for a given key, passing every model the same context, fc instance and
 * logger.
 */
package com.google.mlkit.nl.smartreply.api;

import android.content.Context;

import c.b.b.b.e.l.fc;
import c.b.b.b.e.l.gb;
import c.b.b.b.e.l.sb;

/**
 * Creates a SmartReplyModel for each requested key.
 */
public final class SmartReplyModelFactory extends c.b.d.a.c.e_2<String, SmartReplyModel> {
    private final Context context;
    private final fc remoteConfig;
    /**
     * One logger per factory, named smart-reply, handed to each model and from there to its
     * predictor.
     */
    private final gb logger = sb.a("smart-reply");

    public SmartReplyModelFactory(Context context, fc remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    protected final SmartReplyModel a(String language){
        return new SmartReplyModel(this.context, this.remoteConfig, logger, language);
    }
}
