package com.google.mlkit.nl.languageid;

import androidx.annotation.RecentlyNonNull;

import c.b.d.a.c.i;

import com.google.android.gms.common.internal.p;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

/**
 * Entry point that has the {@link #getClient} method to create a {@link LanguageIdentifier}.
 */
public class LanguageIdentification {

  /**
   * Creates a new {@link LanguageIdentifier} using the given {@link
   * LanguageIdentificationOptions}.
   */
  public static LanguageIdentifier getClient(
      @RecentlyNonNull LanguageIdentificationOptions options) {
    // A null options object fails here, before any component lookup happens.
    p.a(options, "LanguageIdentificationOptions can not be null");
    // Obtains the identifier through the shared component registry rather than by constructing it
    // directly.
    return i.b().a(LanguageIdentifierImpl.Factory.class).create(options);
  }
}
