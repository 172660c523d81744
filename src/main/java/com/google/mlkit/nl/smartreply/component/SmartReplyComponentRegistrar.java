/*
 * Declares two components for the container: a SmartReplyModelFactory needing a Context and fc,
 * and a SmartReplyGeneratorFactory needing that model factory plus d_2. Each names its
 * dependencies and points to the matching factory singleton that builds it from them.
 */
package com.google.mlkit.nl.smartreply.component;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import c.b.b.b.e.l.bd;
import c.b.b.b.e.l.fc;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorFactory;
import com.google.mlkit.nl.smartreply.api.SmartReplyModelFactory;

import java.util.List;

@SuppressLint("RestrictedApi")
public class SmartReplyComponentRegistrar implements ComponentRegistrar {
    @Override
    @RecentlyNonNull
    public final List<Component<?>> getComponents() {
        Component<?> factoryComponent = Component.a(SmartReplyModelFactory.class).add(Dependency.b(Context.class)).add(Dependency.b(fc.class)).factory(SmartReplyFactoryComponent.INSTANCE).b();
        // Its dependency on SmartReplyModelFactory is met by the component declared on the line
        // above.
        Component<?> component = Component.a(SmartReplyGeneratorFactory.class).add(Dependency.b(SmartReplyModelFactory.class)).add(Dependency.b(c.b.d.a.c.d_2.class)).factory(SmartReplyComponent.INSTANCE).b();
        return bd.a(factoryComponent, component);
    }
}
