/*
 * Carries detect metrics, a p9 status and a suggestion count, and zza packs them into a jb event.
 * An i8 builder marked TYPE_THICK wraps an o9 builder holding the built metrics, the status and
 * the count. SmartReplyGeneratorImpl.recordResult creates it after a detect call.
 */
package com.google.mlkit.nl.smartreply;

import c.b.b.b.e.l.eb;
import c.b.b.b.e.l.f8;
import c.b.b.b.e.l.i8;
import c.b.b.b.e.l.jb;
import c.b.b.b.e.l.o9;
import c.b.b.b.e.l.p9;
import c.b.b.b.e.l.x7;

/** Metrics event for the result of a smart reply detect call. */
public final class DetectResultEvent implements eb {
  public final x7 metrics;
  public final p9 status;
  public final int count;

  public DetectResultEvent(x7 detectMetric, p9 status, int count) {
    this.metrics = detectMetric;
    this.status = status;
    this.count = count;
  }

  @Override
  public final jb zza() {
    i8 eventBuilder = new i8();
    eventBuilder.a(f8.TYPE_THICK);
    o9 smartReplyBuilder = new o9();
    smartReplyBuilder.a(metrics.a());
    smartReplyBuilder.a(status);
    // The count is the number of suggestions, for example 0 when recordResult reports an
    // unsupported language.
    smartReplyBuilder.b(count);
    eventBuilder.a(smartReplyBuilder.a());
    return jb.a(eventBuilder);
  }
}
