/*
 * Gives the component registry one component, the language identifier factory, which declares a
 * dependency on d_2 and is built from the d_2 instance that the container supplies.
 */
package com.google.mlkit.nl.languageid.internal;

import androidx.annotation.RecentlyNonNull;

import c.b.d.a.c.d_2;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/**
 * Registers the component that creates language identifiers.
 */
public class LanguageIdRegistrar implements ComponentRegistrar {
  @Override
  @RecentlyNonNull
  public final List<Component<?>> getComponents() {
    // A singleton list, so this registrar adds exactly this one component.
    return Collections.singletonList(
        Component.a(LanguageIdentifierImpl.Factory.class)
            .add(Dependency.b(d_2.class))
            .factory(container -> new LanguageIdentifierImpl.Factory(container.a(d_2.class)))
            .b());
  }
}
