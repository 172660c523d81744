/*
 * Hands the Firebase component system the list of components held in the static field k of fc,
 * adding nothing of its own.
 */
package com.google.mlkit.nl.smartreply.component;

import androidx.annotation.RecentlyNonNull;

import c.b.b.b.e.l.fc;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Registers the remote config components.
 */
public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    @RecentlyNonNull
    public final List<Component<?>> getComponents() {
        return fc.k;
    }
}
