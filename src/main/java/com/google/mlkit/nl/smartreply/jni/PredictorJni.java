/*
 * Bridges Java and the predictor_jni native library: it loads the library once per process, reads
 * the sensitive filter asset into memory and loads it natively, then initializes the main model
 * from a mapped buffer. suggestReplies screens the conversation texts with that filter before
 * asking for replies, and destroy releases both native models. init stores the filter pointer in
 * kSensitiveFilterModelPtr; destroy and a failed main init reset it to zero.
 */
package com.google.mlkit.nl.smartreply.jni;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Keep;

import com.google.android.gms.common.o.a_2;
import com.google.mlkit.nl.smartreply.api.ReplyContextElementNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyNative;
import com.google.mlkit.nl.smartreply.api.SmartReplyResultNative;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

class PredictorJni {
  private final a_2 logger = new a_2("PredictOnDevice", "PredictorJni");

  /**
   * volatile lets the unlocked fast check see a load done by another thread; the second check
   * inside initLock stops two threads both calling loadLibrary.
   */
  private static volatile boolean nativeLibraryLoaded;
  private static final Object initLock = new Object();

  private final AssetManager assets;

  // Pointer to the native sensitive filter model.
  @Keep private long kSensitiveFilterModelPtr = 0;

  // Asset name of the sensitive filter model.
  @Keep
  private static final String SENSITIVE_FILTER_MODEL_ASSET_FILE_NAME = "sensitive_model_020817.pb";

  public PredictorJni(Context context) {
    this.assets = context.getAssets();
  }

  /** Loads the native part of the library if not loaded yet. */
  private final boolean loadNativeLibrary() {
    if (nativeLibraryLoaded) return true;
    synchronized (initLock) {
      if (nativeLibraryLoaded) return true;
      try {
        System.loadLibrary("predictor_jni");
        nativeLibraryLoaded = true;
      } catch (UnsatisfiedLinkError e) {
        logger.a("System.loadLibrary failed", e);
      }
      return nativeLibraryLoaded;
    }
  }

  @Keep
  private native long initFromAssetJNI(MappedByteBuffer buffer);

  @Keep
  private native SmartReplyResultNative predictHobbesJNI(
          long kPtr, List<ReplyContextElementNative> conversation, int maxReplyCount);

  @Keep
  private native SmartReplyNative[] predictExpanderJNI(long kPtr, String input);

  @Keep
  private native boolean isSensitive(ArrayList<String> input);

  @Keep
  private native long loadSensitiveFilterModel(byte[] model);

  @Keep
  public native int setAvoidlists(
          long kPtr,
          String sensitiveInputRegex,
          String sensitiveContextRegex,
          String sensitiveOutputRegex);

  @Keep
  private native void deinitJNI(long kPtr);

  @Keep
  private native void internalCloseSensitiveFilter();

  final long init(MappedByteBuffer buffer) {
    logger.c("init.start()");
    // Without the library no native method can run, so 0 reports failure the same way a failed
    // model load does.
    if (!this.loadNativeLibrary()) {
      return 0L;
    }
    boolean successfulLoad = true;
    try (InputStream sensitiveFilterModelInput =
                 this.assets.open(SENSITIVE_FILTER_MODEL_ASSET_FILE_NAME)) {
      try (ByteArrayOutputStream sensitiveFilterModelOutput = new ByteArrayOutputStream()) {
        // Reads the asset in 4096-byte chunks until read returns -1, then hands the whole byte
        // array to native code.
        byte[] chunk = new byte[4096];
        int length = 0;
        while ((length = sensitiveFilterModelInput.read(chunk)) != -1) {
          sensitiveFilterModelOutput.write(chunk,0,length);
        }
        byte[] modelData = sensitiveFilterModelOutput.toByteArray();
        this.kSensitiveFilterModelPtr = loadSensitiveFilterModel(modelData);
      }
    } catch (IOException e) {
      this.logger.a("Couldn't load model", e);
      successfulLoad = false;
    }
    // A filter asset that cannot be read ends init before the main model is touched.
    if (!successfulLoad) return 0L;
    long mainModelPtr = initFromAssetJNI(buffer);
    if (mainModelPtr == 0L) {
      // No model is loaded, so unload would not call destroy: free the sensitive filter here.
      internalCloseSensitiveFilter();
      kSensitiveFilterModelPtr = 0;
    }
    logger.c("init.end()");
    return mainModelPtr;
  }

  final SmartReplyResultNative suggestReplies(
          long kPtr, List<ReplyContextElementNative> conversation, int maxReplyCount) {
    logger.c("hobbes_predict.start()");

    ArrayList<String> filterInput = new ArrayList<>();
    // Only the message texts are screened; user ids reach the predictor alone.
    for (ReplyContextElementNative entry : conversation) {
      filterInput.add(entry.getText());
    }
    // A sensitive conversation skips prediction and returns a null replies array, which the
    // continuation logs as a sensitive topic.
    if (isSensitive(filterInput)) {
      // Status 1: sensitive topic.
      return new SmartReplyResultNative(1, null);
    }
    // The count sent is fixed at 3 whatever maxReplyCount holds; a null from here is replaced by
    // HobbesPredictorModel.
    SmartReplyResultNative result = predictHobbesJNI(kPtr, conversation, 3);
    logger.c("hobbes_predict.end()");
    return result;
  }

  final void destroy(long kPtr) {
    logger.c("destroy.start()");
    deinitJNI(kPtr);
    // Both models are freed together, and the filter field is zeroed so it does not keep a freed
    // pointer.
    internalCloseSensitiveFilter();
    kSensitiveFilterModelPtr = 0;
    logger.c("destroy.end()");
  }
}
