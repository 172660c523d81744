package com.google.mlkit.nl.smartreply;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.List;

/**
 * An interface to generate {@link SmartReplyResult} for the given {@link ConversationMessage}
 * list.
 */
public interface SmartReplyGenerator extends Closeable, LifecycleObserver {
  /**
   * Generates {@link SmartReplyResult} for processing the given {@link ConversationMessage} list.
   *
   * @param conversation List of {@link ConversationMessage}s in chronological order.
   */
  c.b.b.b.i.l<SmartReplyResult> suggestReplies(@RecentlyNonNull List<ConversationMessage> conversation);

  /** Closes the client and releases any resources. */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
