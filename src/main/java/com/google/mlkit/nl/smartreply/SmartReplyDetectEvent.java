/*
 * Records a detect call that ended in an error. zza builds an x7 from the latency, the g8 status
 * and the flag, then nests it in an o9 inside an i8 marked TYPE_THICK.
 * SmartReplyGeneratorImpl.logDetection creates it both when language identification fails and when
 * the suggestion work fails.
 */
package com.google.mlkit.nl.smartreply;

import c.b.b.b.e.l.eb;
import c.b.b.b.e.l.f8;
import c.b.b.b.e.l.g8;
import c.b.b.b.e.l.i8;
import c.b.b.b.e.l.jb;
import c.b.b.b.e.l.o9;
import c.b.b.b.e.l.x7;

/** Metrics event for a smart reply detect call that produced no replies. */
public final class SmartReplyDetectEvent implements eb {
  public final long latencyMillis;
  public final g8 status;
  public final Boolean flag;

  public SmartReplyDetectEvent(long latencyMillis, g8 status, Boolean flag) {
    this.latencyMillis = latencyMillis;
    this.status = status;
    this.flag = flag;
  }

  @Override
  public final jb zza() {
    i8 eventBuilder = new i8();
    eventBuilder.a(f8.TYPE_THICK);
    o9 smartReplyBuilder = new o9();
    x7 detectBuilder = new x7();
    detectBuilder.a(Long.valueOf(latencyMillis));
    detectBuilder.a(status);
    // A null flag, as passed on the language-identification failure path, is recorded as false.
    detectBuilder.c(flag != null && flag);
    smartReplyBuilder.a(detectBuilder.a());
    eventBuilder.a(smartReplyBuilder.a());
    return jb.a(eventBuilder);
  }
}
