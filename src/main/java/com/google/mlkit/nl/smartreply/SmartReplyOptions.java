package com.google.mlkit.nl.smartreply;

import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.o;

import java.util.concurrent.Executor;

/**
 * Configuration options passed to SmartReplyGenerator.
 */
public class SmartReplyOptions {

  static final SmartReplyOptions DEFAULT_OPTIONS = new Builder().build();

  private final String locale;
  private final Executor executor;

  SmartReplyOptions(
      String locale,
      Executor executor) {
    // The locale argument is ignored. Locale is always null, so equality and hashing depend only
    // on the executor.
    this.locale = null;
    this.executor = executor;
  }

  /** Gets the executor passed to our {@link Builder}. */
  @RecentlyNullable
  public final Executor getExecutor() {
    return executor;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SmartReplyOptions)) {
      return false;
    }
    SmartReplyOptions that = (SmartReplyOptions) obj;
    return o.a(locale, that.locale) && o.a(that.executor, executor);
  }

  @Override
  public int hashCode() {
    return o.a(new Object[]{locale, executor});
  }

  /** Builder for {@link SmartReplyOptions}. */
  public static class Builder {
    private Executor executor;

    /**
     * Builds a SmartReplyOptions object according to the current values.
     */
    public SmartReplyOptions build() {
      // There is no setter for the executor, so a built object always has a null executor.
      return new SmartReplyOptions(
          null, executor);
    }
  }
}
