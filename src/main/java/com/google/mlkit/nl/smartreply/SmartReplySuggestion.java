package com.google.mlkit.nl.smartreply;

import androidx.annotation.RecentlyNonNull;

import c.b.b.b.e.l.g5;
import c.b.b.b.e.l.h6;
import c.b.b.b.e.l.nc;

import com.google.android.gms.common.internal.p;
import com.google.mlkit.nl.smartreply.api.SmartReplyNative;

/**
 * Represents a smart reply suggestion.
 */
public class SmartReplySuggestion {

  private final String text;

  // Copies the text out of the native suggestion at construction.
  SmartReplySuggestion(SmartReplyNative suggestion) {
    p.a(suggestion);
    // Copies the text out before getScore() is called on the native object. After that, only the
    // copied text is used.
    this.text = nc.a(suggestion.getText());
    suggestion.getScore();
  }

  /** Gets reply text. */
  public String getText() {
    return text;
  }

  @Override
  @RecentlyNonNull
  public String toString() {
    g5 helper = h6.a(this);
    helper.a("text", text);
    return helper.toString();
  }
}
