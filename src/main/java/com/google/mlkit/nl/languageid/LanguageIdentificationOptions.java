package com.google.mlkit.nl.languageid;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.o;
import com.google.android.gms.common.internal.p;

import java.util.concurrent.Executor;

/**
 * Configuration options for a {@link LanguageIdentifier}.
 */
public class LanguageIdentificationOptions {
  private final Float confidenceThreshold;
  private final Executor executor;

  // Builds a default options object when the class is loaded; the result is not kept.
  static {
    // Runs the Builder once at class load; the built object is discarded.
    new Builder().build();
  }

  LanguageIdentificationOptions(
      Float confidenceThreshold, Executor executor) {
    // Both fields may be null. The threshold is null unless setConfidenceThreshold was called, and
    // the executor is null unless setExecutor was called.
    this.confidenceThreshold = confidenceThreshold;
    this.executor = executor;
  }

  /**
   * Gets confidence threshold that is passed by the client when constructing the {@link
   * LanguageIdentificationOptions}.
   */
  @RecentlyNullable
  public Float getConfidenceThreshold() {
    return confidenceThreshold;
  }

  /** Gets executor that is passed by the client when constructing the {@link LanguageIdentificationOptions}. */
  @RecentlyNullable
  public Executor getExecutor() {
    return executor;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LanguageIdentificationOptions)) {
      return false;
    }
    LanguageIdentificationOptions that = (LanguageIdentificationOptions) obj;
    // Null-tolerant comparison. Two options objects are equal when their thresholds match by value
    // and their executors are equal.
    return o.a(that.confidenceThreshold, confidenceThreshold)
        && o.a(that.executor, executor);
  }

  @Override
  public int hashCode() {
    return o.a(new Object[]{confidenceThreshold, executor});
  }

  /** Builder for {@link LanguageIdentificationOptions}. */
  public static class Builder {
    private Float confidenceThreshold;
    private Executor executor;

    /**
     * Sets the confidence threshold used while identifying languages. The value must be in the
     * range [0,1].
     */
    public Builder setConfidenceThreshold(float confidenceThreshold) {
      // Both ends are inclusive, so 0.0 and 1.0 are accepted. NaN fails both comparisons and is
      // rejected.
      p.a(
          confidenceThreshold >= 0.0F && confidenceThreshold <= 1.0F,
          "Threshold value %f should be between 0 and 1",
          new Object[]{confidenceThreshold});
      this.confidenceThreshold = confidenceThreshold;
      return this;
    }

    /** Sets a custom executor for thread-pool callback tasks. */
    public Builder setExecutor(@RecentlyNonNull Executor executor) {
      // Rejects null at build time, so a built options object only has a null executor when this
      // setter was never called.
      p.a(executor != null, "Custom executor should not be null");
      this.executor = executor;
      return this;
    }

    /**
     * Builds an {@link LanguageIdentificationOptions} object according to the current values.
     */
    public LanguageIdentificationOptions build() {
      return new LanguageIdentificationOptions(confidenceThreshold, executor);
    }
  }
}
