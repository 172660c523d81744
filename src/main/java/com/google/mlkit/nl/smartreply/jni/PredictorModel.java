/*
 * Base for a loadable predictor: it holds the context, a native pointer whose non-zero value means
 * loaded, and the mapped model buffer, which subclasses in this package set and clear.
 */
package com.google.mlkit.nl.smartreply.jni;

import android.content.Context;

import com.google.android.gms.common.o.a_2;
import com.google.mlkit.nl.smartreply.api.ReplyContextElementNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyContext;
import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;

import java.nio.MappedByteBuffer;
import java.util.List;

public abstract class PredictorModel {
  final a_2 logger = new a_2("PredictOnDevice", "PredictorModel");
  final Context context;
  long nativePtr = 0L;
  MappedByteBuffer modelBuffer;

  PredictorModel(Context context) {
    this.context = context;
  }

  public abstract SmartReplyResultNative predict(
      List<ReplyContextElementNative> conversation, SmartReplyContext context);

  public abstract boolean load();

  public abstract void unload();

  /**
   * Synchronized on the instance, the same lock the subclass holds for load, predict and unload,
   * so this read sees their latest write.
   */
  final synchronized boolean isLoaded() {
    return this.nativePtr != 0L;
  }
}
