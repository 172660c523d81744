/*
 * Runs on-device reply prediction through PredictorJni on a memory-mapped model asset, and pushes
 * three avoidlist regex strings read from fc to the native side. The constructor hands fc the
 * defaults and starts a fetch task whose success pushes the lists; load maps the model, creates
 * the native predictor and pushes them too, so the lists arrive whichever finishes first.
 * nativePtr, inherited from the base class, is the loaded flag: predict, refreshAvoidlists and
 * unload check it under the instance lock, and unload resets it to zero.
 */
package com.google.mlkit.nl.smartreply.jni;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import c.b.b.b.e.l.cd;
import c.b.b.b.e.l.dd;
import c.b.b.b.e.l.fc;
import c.b.b.b.e.l.gb;
import c.b.b.b.e.l.h8;
import c.b.b.b.i.h_2;
import c.b.b.b.i.l;

import com.google.mlkit.nl.smartreply.api.ReplyContextElementNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyContext;
import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public final class HobbesPredictorModel extends PredictorModel {
  private final PredictorJni predictorJni;

  private final fc remoteConfig;
  private final gb metricLogger;

  /**
   * Defaults keyed by the three avoidlist names: comma-joined regex lists for input and output,
   * and an empty string for context.
   */
  public static final dd<String, String> DEFAULT_AVOIDLISTS;

  private final synchronized void refreshAvoidlists() {
    // Before load there is no native predictor to receive the lists, so the call is skipped; load
    // applies them itself once initialized. The lock keeps unload from freeing it after the check.
    if (!this.isLoaded()) {
      return;
    }
    // Each string comes from fc under the same key DEFAULT_AVOIDLISTS supplies a value for.
    String sensitiveInputRegex =
        this.remoteConfig.a("nl_smartreply_input_regex_avoidlist");
    String sensitiveContextRegex =
        this.remoteConfig.a("nl_smartreply_context_regex_avoidlist");
    String sensitiveOutputRegex =
        this.remoteConfig.a("nl_smartreply_output_regex_avoidlist");
    this.updateAvoidlists(sensitiveInputRegex, sensitiveContextRegex, sensitiveOutputRegex);
  }

  /**
   * Passes the three strings to the native predictor and logs its result code as an update event;
   * it is called only from refreshAvoidlists, which has already checked that nativePtr is set.
   */
  private final synchronized void updateAvoidlists(
      String sensitiveInputRegex, String sensitiveContextRegex, String sensitiveOutputRegex) {
    int resultCode =
        this.predictorJni.setAvoidlists(
            this.nativePtr, sensitiveInputRegex, sensitiveContextRegex, sensitiveOutputRegex);
    AvoidlistUpdateEvent updateEvent = new AvoidlistUpdateEvent(resultCode);
    this.metricLogger.a(updateEvent, h8.ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE);
  }

  @Override
  public final SmartReplyResultNative predict(
      List<ReplyContextElementNative> conversation, SmartReplyContext context) {
    this.logger.c("suggest");
    // The context argument is not passed on, and the reply count is fixed at 3.
    return predictInternal(conversation, 3);
  }

  /**
   * Runs the native prediction; returns an empty result when the model is not loaded or the
   * native call returns nothing.
   */
  private final synchronized SmartReplyResultNative predictInternal(
      List<ReplyContextElementNative> conversation, int maxReplyCount) {
    // Checked under the same lock unload takes, so the native pointer cannot be freed while
    // suggestReplies is running.
    if (!this.isLoaded()) {
      this.logger.a("Suggest is called with not initialized JNI");
      return new SmartReplyResultNative();
    }
    SmartReplyResultNative result =
        this.predictorJni.suggestReplies(this.nativePtr, conversation, 3);
    // A null from the native side becomes status 3 with no replies, so callers never receive a
    // null result from here.
    if (result == null) {
      return new SmartReplyResultNative();
    }
    return result;
  }

  @Override
  public final synchronized void unload() {
    this.logger.c("unload");
    // destroy runs only for a live pointer, so calling unload twice or before load frees nothing.
    if (this.isLoaded()) {
      this.predictorJni.destroy(this.nativePtr);
    }
    this.nativePtr = 0L;
    // Dropping the reference lets the mapped model be collected once the native predictor is gone.
    this.modelBuffer = null;
  }

  /**
   * Maps the hobbes.tflite asset, initializes the native predictor and applies the avoidlists.
   */
  @Override
  public final boolean load() {
    // Copied inside the lock, so the return value reflects this call even if unload runs right
    // after it.
    long nativePtr;
    synchronized (this) {
      this.logger.c("load");
      // An already loaded model returns true at once, so repeated load calls keep the same native
      // predictor.
      if (this.isLoaded()) {
        return true;
      }
      this.nativePtr = 0L;
      try {
        // openFd works only for assets stored uncompressed in the APK; otherwise it throws an
        // IOException, caught below, and load returns false.
        AssetFileDescriptor fileDescriptor = this.context.getAssets().openFd("hobbes.tflite");
        FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
        MappedByteBuffer buffer;
        try {
          FileChannel fileChannel = inputStream.getChannel();
          long startOffset = fileDescriptor.getStartOffset();
          long declaredLength = fileDescriptor.getDeclaredLength();
          // Maps only the asset's own byte range inside the APK, from its start offset for its
          // declared length.
          buffer =
              fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        } finally {
          // The channel and the descriptor can be closed once mapped; the mapping stays valid on its
          // own.
          inputStream.close();
          fileDescriptor.close();
        }
        this.modelBuffer = buffer;
        // Zero on failure, which leaves the model unloaded and makes load return false.
        this.nativePtr = this.predictorJni.init(this.modelBuffer);
        // Runs after nativePtr is set, so isLoaded passes and the current config values reach the
        // new predictor; with a zero pointer it returns at once.
        this.refreshAvoidlists();
      } catch (IOException e) {
        // Only IOException is caught; the pointer stays zero and load reports false.
        this.logger.a("Fail to load model", e);
      }
      nativePtr = this.nativePtr;
    }
    return nativePtr != 0;
  }

  public HobbesPredictorModel(Context context, fc remoteConfig, gb metricLogger) {
    super(context);
    this.predictorJni = new PredictorJni(context);
    this.metricLogger = metricLogger;
    this.remoteConfig = remoteConfig;
    // Runs in the constructor, so the defaults are handed over before load or the fetch callback
    // can read the keys.
    this.remoteConfig.a(DEFAULT_AVOIDLISTS);
    l remoteConfigFetchTask = this.remoteConfig.a(86400L);
    // On success the callback calls fc.a() and then pushes the lists; if load has not finished
    // yet, refreshAvoidlists returns early and load pushes them itself.
    remoteConfigFetchTask.a((h_2<Void>) unused -> {
      this.remoteConfig.a();
      this.refreshAvoidlists();
    });
    // Failure is only logged; whatever lists the native side already has stay in place.
    remoteConfigFetchTask.a(ConfigFailureLogger.INSTANCE);
  }

  static {
    cd builder = new cd();
    builder.a(
            "nl_smartreply_input_regex_avoidlist",
            TextUtils.join(",", new String[]{"(?i).*amber alert.*", "(?i).*http.*|.*www.*"}));
    builder.a("nl_smartreply_context_regex_avoidlist", "");
    // Each word pattern such as (?i).*(\b)man\pP*($|\s.*) needs the word at a word boundary
    // followed by optional punctuation, then the end or whitespace: "fine, man!" matches, "manage"
    // does not, since an a follows man.
    builder.a(
            "nl_smartreply_output_regex_avoidlist",
            TextUtils.join(
                    ",",
                    new String[]{
                            "(?i)lmao",
                            "(?i)you welcome!",
                            "(?i)Love you to :\\)",
                            "😘",
                            "😙",
                            "😚",
                            "💍",
                            "(?i)i'm good and you",
                            "(?i).*(\\b)man\\pP*($|\\s.*)",
                            "(?i).*(\\b)woman\\pP*($|\\s.*)",
                            "(?i).*(\\b)men\\pP*($|\\s.*)",
                            "(?i).*(\\b)women\\pP*($|\\s.*)",
                            "(?i).*(\\b)boy\\pP*($|\\s.*)",
                            "(?i).*(\\b)girl\\pP*($|\\s.*)",
                            "(?i).*(\\b)babe\\pP*($|\\s.*)",
                            "(?i).*(\\b)baby\\pP*($|\\s.*)",
                            "(?i).*(\\b)sir\\pP*($|\\s.*)"
                    }));
    DEFAULT_AVOIDLISTS = builder.a();
  }
}
