/*
 * Failure listener for the config fetch task: it only logs the exception, so a failed fetch leaves
 * the lists already in place.
 */
package com.google.mlkit.nl.smartreply.jni;

import android.util.Log;

import c.b.b.b.i.g_2;

public final class ConfigFailureLogger implements g_2 {

  public static final ConfigFailureLogger INSTANCE = new ConfigFailureLogger();

  private ConfigFailureLogger() {}

  @Override
  public final void a(Exception exception) {
    Log.e("PredictorModelHobbes", "Couldn't fetch config", exception);
  }
}
