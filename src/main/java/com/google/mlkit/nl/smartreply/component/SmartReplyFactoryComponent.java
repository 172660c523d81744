/*
 * Factory the component container calls to build a SmartReplyModelFactory from the registered
 * Context and fc; one stateless shared instance serves every call.
 */
package com.google.mlkit.nl.smartreply.component;

import android.content.Context;

import c.b.b.b.e.l.fc;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.smartreply.api.SmartReplyModelFactory;

public final class SmartReplyFactoryComponent implements ComponentFactory<SmartReplyModelFactory> {

    public static final SmartReplyFactoryComponent INSTANCE = new SmartReplyFactoryComponent();

    private SmartReplyFactoryComponent() {
    }

    @Override
    public final SmartReplyModelFactory create(ComponentContainer container) {
        // Context and fc are the two dependencies declared for this component in the registrar.
        return new SmartReplyModelFactory(container.a(Context.class), container.a(fc.class));
    }
}
