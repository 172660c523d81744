package com.google.mlkit.nl.languageid;

import androidx.annotation.RecentlyNonNull;

/**
 * A language identified for a text, with the confidence of that identification.
 */
public final class IdentifiedLanguage {
  private final String languageTag;
  private final float confidence;

  /**
   * Both values are kept as given: the annotation does not reject null at run time, and the
   * confidence is not clamped.
   */
  public IdentifiedLanguage(@RecentlyNonNull String languageTag, float confidence) {
    this.languageTag = languageTag;
    this.confidence = confidence;
  }

  /** Gets the BCP 47 language tag, such as "en". */
  @RecentlyNonNull
  public String getLanguageTag() {
    return languageTag;
  }

  /** Gets the confidence, from 0 to 1. */
  public float getConfidence() {
    return confidence;
  }
}
