package com.google.mlkit.nl.languageid;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.f_2;
import androidx.lifecycle.i;
import androidx.lifecycle.s;

import c.b.b.b.i.l;

import java.io.Closeable;
import java.util.List;

/**
 * An interface to identify the language of given text.
 */
public interface LanguageIdentifier extends Closeable, i {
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
  @s(f_2.a_2.ON_DESTROY)
  void close();
}
