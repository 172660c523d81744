/*
 * Creates SmartReplyGenerator instances that share the smart-reply metrics logger made once per
 * factory. For each generator, createGenerator resolves one executor from the options and hands it
 * both to the language identifier it builds and to the generator. Language detection and
 * suggestion work for that generator therefore run on the same executor.
 */
package com.google.mlkit.nl.smartreply;

import c.b.b.b.e.l.gb;
import c.b.b.b.e.l.sb;

import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.smartreply.api.SmartReplyModelFactory;

import java.util.concurrent.Executor;

/**
 * A factory that creates a {@link SmartReplyGenerator} from incoming {@link SmartReplyOptions}.
 */
public final class SmartReplyGeneratorFactory {

  private final gb logger;
  private final c.b.d.a.c.d_2 executorProvider;
  private final SmartReplyModelFactory modelFactory;

  public SmartReplyGeneratorFactory(
      SmartReplyModelFactory modelFactory,
      c.b.d.a.c.d_2 executorProvider) {
    this.modelFactory = modelFactory;
    this.executorProvider = executorProvider;
    logger = sb.a("smart-reply");
  }

  /**
   * Creates a {@link SmartReplyGenerator} from incoming {@link SmartReplyOptions}.
   *
   * @param options smart reply options to be used.
   */
  public final SmartReplyGenerator createGenerator(SmartReplyOptions options) {
    // The default options carry a null executor because their Builder offers no setter, so the
    // executor used is whatever executorProvider.a returns for null.
    Executor executor = executorProvider.a(options.getExecutor());
    LanguageIdentificationOptions languageIdentificationOptions =
        new LanguageIdentificationOptions.Builder().setExecutor(executor).build();
    LanguageIdentifier identifier =
        LanguageIdentification.getClient(languageIdentificationOptions);
    // The null fills the constructor's ignored string parameter.
    return new SmartReplyGeneratorImpl(modelFactory, identifier, logger, null, executor);
  }
}
