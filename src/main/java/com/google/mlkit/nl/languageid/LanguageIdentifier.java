package com.google.mlkit.nl.languageid;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import c.b.b.b.i.l;

import java.io.Closeable;
import java.util.List;

/**
 * An interface to identify the language of given text.
 */
public interface LanguageIdentifier extends Closeable, LifecycleObserver {
  /**
   * Identifies what language the given text is in.
   */
  l<String> identifyLanguage(@RecentlyNonNull String text);

  /**
   * Identifies possible languages for the given text.
   */
  l<List<IdentifiedLanguage>> identifyPossibleLanguages(@RecentlyNonNull String text);

  /** Closes the client. */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
