/*
 * Factory the component container calls to build a SmartReplyGeneratorFactory from the model
 * factory and a d_2 instance; one stateless shared instance serves every call.
 */
package com.google.mlkit.nl.smartreply.component;

import c.b.d.a.c.d_2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorFactory;
import com.google.mlkit.nl.smartreply.api.SmartReplyModelFactory;

public final class SmartReplyComponent implements ComponentFactory<SmartReplyGeneratorFactory> {

    public static final SmartReplyComponent INSTANCE = new SmartReplyComponent();

    private SmartReplyComponent() {
    }

    @Override
    public final SmartReplyGeneratorFactory create(ComponentContainer container) {
        // Both classes looked up here are the two dependencies declared for this component in the
        // registrar.
        return new SmartReplyGeneratorFactory(container.a(SmartReplyModelFactory.class), container.a(d_2.class));
    }
}
