/*
 * Runs language detection for identifier clients on one detector shared by the whole process,
 * loaded the first time any client needs it. Each identify call checks that the client is open,
 * then hands the work to the client's executor and returns a task. detect turns the detector's
 * probabilities into IdentifiedLanguage values, and the two identify methods filter those by the
 * client's threshold. The constructor is private, so clients are made through the nested Factory,
 * which the registry builds.
 */
package com.google.mlkit.nl.languageid.internal;

import androidx.annotation.RecentlyNonNull;

import c.b.b.b.i.l;
import c.b.b.b.i.o;
import c.b.d.a.c.d_2;

import com.google.android.gms.common.internal.p;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Identifies languages with the n-gram detector and its built-in profiles.
 */
public final class LanguageIdentifierImpl implements LanguageIdentifier {
  /** The tag given when no language reaches the threshold. */
  static final String UNDETERMINED_LANGUAGE_TAG = "und";

  /**
   * Shared by every client and every thread; it stays null until the first detector() call and is
   * read or written only inside that synchronized method.
   */
  private static LanguageDetector detector;

  /**
   * Null means no threshold, so every detected language passes reachesThreshold.
   */
  private final Float confidenceThreshold;
  private final Executor executor;
  /**
   * Volatile so that a close on one thread is seen by the next call on another.
   */
  private volatile boolean closed;

  private LanguageIdentifierImpl(Float confidenceThreshold, Executor executor) {
    this.confidenceThreshold = confidenceThreshold;
    this.executor = executor;
  }

  /** Loads the built-in profiles once; that takes about a second. */
  private static synchronized LanguageDetector detector() throws IOException {
    if (detector == null) {
      detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
          .withProfiles(new LanguageProfileReader().readAllBuiltIn())
          .build();
    }
    return detector;
  }

  /** Every language the detector reports for the text, most probable first. */
  private static List<IdentifiedLanguage> detect(String text) throws IOException {
    List<IdentifiedLanguage> languages = new ArrayList<>();
    for (DetectedLanguage language : detector().getProbabilities(
        CommonTextObjectFactories.forDetectingShortCleanText().forText(text))) {
      languages.add(new IdentifiedLanguage(
          language.getLocale().toString(), (float) language.getProbability()));
    }
    return languages;
  }

  private boolean reachesThreshold(IdentifiedLanguage language) {
    return confidenceThreshold == null || language.getConfidence() >= confidenceThreshold;
  }

  private <T> l<T> run(Callable<T> work) {
    // The flag is checked when the call is made, not when the work runs, so work queued before
    // close still runs.
    p.b(!closed, "LanguageIdentifier has been closed.");
    return o.a((Object) null).b(executor, started -> o.a(work.call()));
  }

  @Override
  public l<String> identifyLanguage(@RecentlyNonNull String text) {
    p.a(text, "Text can not be null");
    return run(() -> {
      List<IdentifiedLanguage> languages = detect(text);
      // Only the top entry is tested, since the rest are less probable; with a threshold of 0.9
      // and a top language at 0.6 the answer is "und", as it is for an empty list.
      return languages.isEmpty() || !reachesThreshold(languages.get(0))
          ? UNDETERMINED_LANGUAGE_TAG
          : languages.get(0).getLanguageTag();
    });
  }

  @Override
  public l<List<IdentifiedLanguage>> identifyPossibleLanguages(@RecentlyNonNull String text) {
    p.a(text, "Text can not be null");
    return run(() -> {
      List<IdentifiedLanguage> languages = new ArrayList<>(detect(text));
      // Keeps the detector's order; with a threshold of 0.5, [it 0.6, es 0.4] becomes [it].
      languages.removeIf(language -> !reachesThreshold(language));
      return languages;
    });
  }

  @Override
  public void close() {
    // Only the flag changes; the shared detector stays loaded for other clients.
    closed = true;
  }

  /** The registry's component that creates identifiers. */
  public static final class Factory {
    private final d_2 executorSelector;

    public Factory(d_2 executorSelector) {
      this.executorSelector = executorSelector;
    }

    /** A new identifier; it works on the options' executor, or the default one when that is null. */
    public LanguageIdentifier create(LanguageIdentificationOptions options) {
      return new LanguageIdentifierImpl(
          options.getConfidenceThreshold(), executorSelector.a(options.getExecutor()));
    }
  }
}
