package com.google.mlkit.nl.smartreply;

import androidx.annotation.RecentlyNonNull;

import c.b.b.b.e.l.bd;
import c.b.b.b.e.l.g5;
import c.b.b.b.e.l.h6;

import com.google.mlkit.nl.smartreply.api.SmartReplyNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Represents the result of smart reply generation. */
public class SmartReplyResult {

  private final int status;
  private final List<SmartReplySuggestion> suggestions;

  // A result without suggestions; its status is always 1.
  SmartReplyResult(int status) {
    // The argument is ignored; this constructor always sets status 1 with an empty list.
    this.status = 1;
    this.suggestions = bd.C();
  }

  // Reads suggestions only when the native status is 0; status becomes 2 if there are none.
  SmartReplyResult(SmartReplyResultNative resultNative) {
    List<SmartReplySuggestion> tempSuggestions = new ArrayList<>();
    int nativeStatus = resultNative.getStatus();
    // Suggestions are read only when the native status is 0. Any other native status produces an
    // empty result.
    if (nativeStatus == 0) {
      SmartReplyNative[] suggestions = resultNative.getReplies();
      if (suggestions != null) {
        for (SmartReplyNative suggestion : suggestions) {
          tempSuggestions.add(new SmartReplySuggestion(suggestion));
        }
      }
    }
    this.suggestions = Collections.unmodifiableList(tempSuggestions);
    // Example: native status 0 with no suggestions gives status 2. Native status 5 also gives
    // status 2, because no suggestions were read.
    status = tempSuggestions.isEmpty() ? 2 : 0;
    // Called only after every suggestion has copied its text.
    resultNative.getStatus();
  }

  /**
   * Gets the status code for result.
   */
  public int getStatus() {
    return status;
  }

  /** Gets the list of SmartReplySuggestion objects. */
  public List<SmartReplySuggestion> getSuggestions() {
    return suggestions;
  }

  @Override
  @RecentlyNonNull
  public String toString() {
    g5 helper = h6.a(this);
    helper.a("suggestions", suggestions.toArray());
    return helper.toString();
  }
}
