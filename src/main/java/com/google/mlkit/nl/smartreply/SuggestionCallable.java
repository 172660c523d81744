package com.google.mlkit.nl.smartreply;

import com.google.mlkit.nl.smartreply.api.SmartReplyContext;
import com.google.mlkit.nl.smartreply.api.SmartReplyModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for getting suggestions from a smart reply model.
 */
public final class SuggestionCallable implements Callable {
  public final SmartReplyModel replier;
  public final List messages;

  public SuggestionCallable(SmartReplyModel replier, List messages) {
    this.replier = replier;
    this.messages = messages;
  }

  @Override
  public final Object call() {
    // The requested count is always 3.
    return this.replier.suggest(
        this.messages,
        SmartReplyContext.create(3));
  }
}
