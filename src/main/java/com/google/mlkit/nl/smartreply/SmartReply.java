package com.google.mlkit.nl.smartreply;

/**
 * Entry point that has the {@link #getClient} method to create a {@link SmartReplyGenerator}.
 */
public class SmartReply {

  /** Creates a new {@link SmartReplyGenerator} using the default {@link SmartReplyOptions}. */
  public static SmartReplyGenerator getClient() {
    // Always uses the default options, so the generator gets a null executor and the provider
    // picks its default.
    return c.b.d.a.c.i.b()
        .a(SmartReplyGeneratorFactory.class)
        .createGenerator(SmartReplyOptions.DEFAULT_OPTIONS);
  }
}
