/*
 * Logging event that records the result code returned when the native avoidlists were replaced.
 */
package com.google.mlkit.nl.smartreply.jni;

import c.b.b.b.e.l.eb;
import c.b.b.b.e.l.f8;
import c.b.b.b.e.l.i8;
import c.b.b.b.e.l.jb;
import c.b.b.b.e.l.o9;

public final class AvoidlistUpdateEvent implements eb {
  public final int resultCode;

  public AvoidlistUpdateEvent(int resultCode) {
    this.resultCode = resultCode;
  }

  /**
   * Builds the payload handed to the logger, carrying the stored result code and the TYPE_THICK
   * constant.
   */
  @Override
  public final jb zza() {
    i8 sub = new i8();
    sub.a(f8.TYPE_THICK);
    o9 root = new o9();
    root.a(Integer.valueOf(resultCode));
    sub.a(root.a());
    return jb.a(sub);
  }
}
