/*
 * Turns the native outcome of one smart reply request into a task holding a SmartReplyResult. It
 * maps the integer status to a logging status, writes a console message for the non-OK cases, and
 * reports latency, status and suggestion count through the two loggers it was built with.
 */
package com.google.mlkit.nl.smartreply;

import android.os.SystemClock;

import c.b.b.b.e.l.gb;
import c.b.b.b.e.l.ib;
import c.b.b.b.e.l.p9;
import c.b.b.b.i.k;
import c.b.b.b.i.l;
import c.b.b.b.i.o;

import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;

/**
 * Converts a native smart reply result into a SmartReplyResult, logging its status, latency and
 * number of suggestions.
 */
final class SmartReplyResultContinuation implements k<SmartReplyResultNative, SmartReplyResult> {

  private final gb metricLogger;
  private final ib eventLogger;
  /**
   * Must be a SystemClock.elapsedRealtime reading, since latency is that clock's current value
   * minus this one; a wall-clock time would give a meaningless figure.
   */
  private final long startTimeMs;
  private final boolean notYetLoaded;

  SmartReplyResultContinuation(
      gb metricLogger, ib eventLogger, long startTimeMs, boolean notYetLoaded) {
    this.metricLogger = metricLogger;
    this.eventLogger = eventLogger;
    this.startTimeMs = startTimeMs;
    this.notYetLoaded = notYetLoaded;
  }

  @Override
  public final l<SmartReplyResult> a(SmartReplyResultNative resultNative) {
    if (resultNative == null) {
      // A null native result becomes a failed task with error code 13, and nothing is logged for
      // it.
      return o.a(new c.b.d.a.a_2("Failed to generate smart reply", 13));
    }
    SmartReplyResult result = new SmartReplyResult(resultNative);
    p9 status;
    // Native status codes: 0 ok, 1 sensitive topic, 2 no good reply, 3 engine error.
    switch (resultNative.getStatus()) {
      case 0:
        status = p9.NO_ERROR;
        break;
      case 1:
        status = p9.STATUS_SENSITIVE_TOPIC;
        SmartReplyGeneratorImpl.getLogger()
            .c("SmartReply", "Not passing Expander filter");
        break;
      case 2:
        status = p9.STATUS_QUALITY_THRESHOLDED;
        SmartReplyGeneratorImpl.getLogger().c("SmartReply", "No good answers");
        break;
      case 3:
        status = p9.STATUS_INTERNAL_ERROR;
        SmartReplyGeneratorImpl.getLogger().e("SmartReply", "Engine error");
        break;
      // Any status outside 0 to 3 is treated like an engine error.
      default:
        status = p9.STATUS_INTERNAL_ERROR;
        SmartReplyGeneratorImpl.getLogger().e("SmartReply", "Engine unknown error");
    }
    // Runs for every non-null result, including filtered and failed ones; the count is taken from
    // the converted result, not from the native array.
    SmartReplyGeneratorImpl.logResult(
        metricLogger,
        eventLogger,
        SystemClock.elapsedRealtime() - startTimeMs,
        status,
        result.getSuggestions().size(),
        notYetLoaded);
    // Non-zero statuses still complete the task successfully; only a null input fails it.
    return o.a(result);
  }
}
