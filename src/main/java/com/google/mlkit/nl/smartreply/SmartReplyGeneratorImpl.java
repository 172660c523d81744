/*
 * Turns a conversation into smart reply suggestions. suggestReplies checks the input and keeps the
 * newest ten messages as context elements, then sends their joined text to the language
 * identifier. For a tag starting with "en" it obtains a model from modelFactory, starts that model
 * once per instance and runs SuggestionCallable on the executor. SmartReplyResultContinuation
 * builds the result, and other tags get an empty result without any model. Outcomes are logged
 * through DetectResultEvent or SmartReplyDetectEvent. close() and the model-starting block both
 * lock this instance, so a model cannot be started after close() has released the others.
 */
package com.google.mlkit.nl.smartreply;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.b.b.b.e.l.f8;
import c.b.b.b.e.l.g8;
import c.b.b.b.e.l.gb;
import c.b.b.b.e.l.h8;
import c.b.b.b.e.l.i8;
import c.b.b.b.e.l.ib;
import c.b.b.b.e.l.jb;
import c.b.b.b.e.l.o9;
import c.b.b.b.e.l.p9;
import c.b.b.b.e.l.x7;
import c.b.b.b.i.o;

import com.google.android.gms.common.internal.p;
import com.google.android.gms.common.util.h_2;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.smartreply.api.ReplyContextElementBuilder;
import com.google.mlkit.nl.smartreply.api.SmartReplyModel;
import com.google.mlkit.nl.smartreply.api.SmartReplyModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The implementation of {@link SmartReplyGenerator}.
 */
public class SmartReplyGeneratorImpl implements SmartReplyGenerator {

  public static final int DEFAULT_INDEX = 0;

  /**
   * Tag "SmartReply" is used for the failure and identified-language messages in suggestReplies.
   */
  private static final com.google.android.gms.common.internal.i LOGGER =
      new com.google.android.gms.common.internal.i("SmartReply","");

  private final Executor executor;
  private final gb metricsLogger;
  private final ib eventLogger;
  private final SmartReplyModelFactory modelFactory;
  private final LanguageIdentifier languageIdentifier;

  /**
   * close() calls taskGuard.a(), and both suggestReplies and close() test taskGuard.b().a() before
   * doing work. The same taskGuard.b() is passed with every suggestion request.
   */
  private final c.b.b.b.i.b_2 taskGuard;

  /**
   * Models this instance has started. It is only read or changed while holding this instance's
   * lock, and close() releases each one.
   */
  private final Set<SmartReplyModel> activeReplyers;

  SmartReplyGeneratorImpl(
      SmartReplyModelFactory modelFactory,
      LanguageIdentifier languageIdentifier,
      gb metricsLogger,
      String ignored,
      Executor executor) {
    this.modelFactory = modelFactory;
    this.languageIdentifier = languageIdentifier;
    this.metricsLogger = metricsLogger;
    this.executor = executor;
    this.taskGuard = new c.b.b.b.i.b_2();
    this.activeReplyers = new HashSet<>();
    // Event logger taken from the registry's a(), used alongside metricsLogger for every detect
    // outcome.
    eventLogger = ib.a(c.b.d.a.c.i.b().a());
    i8 createEvent = new i8();
    createEvent.a(f8.TYPE_THICK);
    createEvent.a(new o9().a());
    // One creation event per generator, logged with weight 1 under ON_DEVICE_SMART_REPLY_CREATE.
    metricsLogger.a(jb.a(createEvent, 1), h8.ON_DEVICE_SMART_REPLY_CREATE);
  }

  /** Gets a logger for this class. */
  static com.google.android.gms.common.internal.i getLogger() {
    return LOGGER;
  }

  /** Records a failed detect call to the metrics logger and the event logger. */
  private final void logDetection(long latencyMillis, g8 errorCode,
      Boolean notYetLoaded) {
    SmartReplyDetectEvent detectEvent =
        new SmartReplyDetectEvent(latencyMillis, errorCode, notYetLoaded);
    metricsLogger.a(detectEvent, h8.ON_DEVICE_SMART_REPLY_DETECT);
    long endTime = System.currentTimeMillis();
    // Start time is rebuilt as now minus latency: an end time of 10,000 ms with 120 ms latency
    // logs 9,880 to 10,000 under code 24604, with errorCode.zza() as the error value.
    eventLogger.a(24604, errorCode.zza(), endTime - latencyMillis, endTime);
  }

  /** Logs the smart reply call with the result of suggesting replies. */
  static void logResult(
      gb metricsLogger,
      ib eventLogger,
      long latencyMillis,
      p9 status,
      int suggestionsCount,
      Boolean notYetLoaded) {
    // Static wrapper that lets code holding only the two loggers record a result the same way as
    // this class.
    recordResult(metricsLogger, eventLogger, latencyMillis, status, suggestionsCount, notYetLoaded);
  }

  /** Records result of the smart reply call to the metrics logger and the event logger. */
  private static void recordResult(
      gb metricsLogger,
      ib eventLogger,
      long latencyMillis,
      p9 status,
      int suggestionsCount,
      Boolean notYetLoaded) {
    x7 detectMetrics = new x7();
    detectMetrics.a(
        Long.valueOf(latencyMillis));
    // The detect part always says NO_ERROR here, so an unsupported language shows up only through
    // the p9 status.
    detectMetrics.a(g8.NO_ERROR);
    Boolean enabled = true;
    detectMetrics.a(enabled);
    detectMetrics.b(enabled);
    // A null flag leaves it unset, whereas SmartReplyDetectEvent writes false.
    if (notYetLoaded != null) {
      detectMetrics.c(notYetLoaded);
    }
    DetectResultEvent resultEvent =
        new DetectResultEvent(
            detectMetrics, status, suggestionsCount);
    metricsLogger.a(resultEvent, h8.ON_DEVICE_SMART_REPLY_DETECT);
    long endTime = System.currentTimeMillis();
    // Same code 24604 as logDetection, with 0 in the error slot.
    eventLogger.a(24604, 0, endTime - latencyMillis, endTime);
  }

  @Override
  public final c.b.b.b.i.l<SmartReplyResult> suggestReplies(
      @RecentlyNonNull List<ConversationMessage> conversationList) {

    // A closed generator is rejected before any timing or input checks.
    p.b(!taskGuard.b().a(),
        "SmartReplyClient has been closed.");

    // Every latency reported for this call is measured from this point.
    long startTime = SystemClock.elapsedRealtime();
    p.a(conversationList);
    // An empty list is rejected here, so the loop below always sees at least one message.
    p.a(
        conversationList.iterator().hasNext(),
        "Please provide a non-empty list of text message inputs");

    // Walks the conversation from the newest message, keeping at most 10 messages and numbering
    // remote users in order of appearance; local messages get user index 0.
    Long previousTimestamp = null;
    // Works on a copy so the walk from the end leaves the caller's list untouched.
    ArrayList<ConversationMessage> messages = new ArrayList<>(conversationList);
    ListIterator<ConversationMessage> iterator = messages.listIterator(messages.size());
    Map<String, Integer> userIndices = new HashMap<>();
    StringBuilder context = new StringBuilder();
    List contextElements = new ArrayList<>();
    int nextUserIndex = 1;
    // With 15 messages, only the newest 10 are read, and the 5 older ones are neither used nor
    // checked for order.
    while (iterator.hasPrevious() && contextElements.size() < 10) {
      ConversationMessage message = iterator.previous();
      int userIndex = 0;
      // Each message is compared with the one just newer than it. Equal timestamps pass, and an
      // older message placed after a newer one fails.
      if (previousTimestamp != null) {
        p.a(message.getTimestampMillis() <= previousTimestamp.longValue(),
            "Please sort text messages in chronological order");
      }
      previousTimestamp = message.getTimestampMillis();
      // Remote ids are numbered from 1 as they are met newest first: senders B, A, B get 1, 2, 1,
      // while local messages stay 0.
      if (!message.isLocal()) {
        if (userIndices.containsKey(message.getUserId())) {
          Integer index = userIndices.get(message.getUserId());
          p.a(index);
          userIndex = index;
        } else {
          userIndices.put(message.getUserId(), nextUserIndex);
          userIndex = nextUserIndex;
          nextUserIndex++;
        }
      }
      ReplyContextElementBuilder elementBuilder = new ReplyContextElementBuilder();
      elementBuilder.setText(message.getText());
      // Gives the model the message's age, the value from h_2.d().a() minus its timestamp, rather
      // than the raw timestamp.
      elementBuilder.setTimestamp(h_2.d().a() - message.getTimestampMillis());
      elementBuilder.setUserId(userIndex);
      contextElements.add(elementBuilder.build());
      // The joined text runs newest first; for "hi" followed by "how are you" it is "how are you
      // hi". It feeds only language identification.
      if (context.length() > 0) {
        context.append(" ");
      }
      context.append(message.getText());
    }
    // Puts the elements back into oldest-to-newest order for the model.
    Collections.reverse(contextElements);

    return languageIdentifier
        .identifyLanguage(context.toString())
        .b(
            c.b.b.b.e.l.n.a(),
            localeTask -> {
              // When localeTask.c() holds, o.a() is returned with nothing logged.
              if (localeTask.c()) {
                return o.a();
              }
              if (!localeTask.e()) {
                LOGGER.e("SmartReply", "Failed to identify the language for the conversation");
                // Logged with a null flag because no model has been looked up yet.
                logDetection(
                    SystemClock.elapsedRealtime() - startTime,
                    g8.SMART_REPLY_LANG_ID_DETECTAION_FAILURE,
                    null);
                return o.a(
                    new c.b.d.a.a_2(
                        "Failed to generate smart reply",
                        13,
                        localeTask.a()));
              }
              String languageTag = localeTask.b();
              p.a(languageTag);
              LOGGER.c("SmartReply", "Identified language as: " + languageTag);
              // Only English is supported.
              String resolvedLanguageTag = languageTag.startsWith("en")
                      ? "en"
                      : null;
              if (resolvedLanguageTag == null) {
                // Unsupported languages are logged with a count of 0 and never reach modelFactory.
                recordResult(
                    metricsLogger,
                    eventLogger,
                    SystemClock.elapsedRealtime() - startTime,
                    p9.STATUS_NOT_SUPPORTED_LANGUAGE,
                    0,
                    null);
                // If not support language, just return an empty SmartReplyResult.
                return o.a(new SmartReplyResult(1));
              }
              // The identified tag itself, for example "en-US", is passed to the factory.
              SmartReplyModel replier = modelFactory.b(languageTag);
              // A replier is started only the first time it is seen, so repeated calls do not
              // start it again; none is started once close() has run, as nothing would release it.
              synchronized (this) {
                // Checked again under the lock because close() may have run since the check at
                // entry, and a model started after that would never be released.
                if (taskGuard.b().a()) {
                  return o.a();
                }
                if (activeReplyers.add(replier)) {
                  replier.c();
                }
              }
              p.b(replier != null,
                  "SmartReplyClient has been closed.");
              // Read before the request is submitted, so it reflects the model's state when this
              // call began.
              boolean notYetLoaded = !replier.a();
              c.b.b.b.i.l nativeSuggestions =
                  replier.a(
                      executor,
                      new SuggestionCallable(replier, contextElements),
                      taskGuard.b());

              c.b.b.b.i.l suggestionsResult =
                  nativeSuggestions.a(
                      c.b.b.b.e.l.n.a(),
                      new SmartReplyResultContinuation(
                          metricsLogger, eventLogger, startTime, notYetLoaded));
              // Logs UNKNOWN_ERROR with the load flag whenever the converted result fails.
              suggestionsResult.a(
                  (c.b.b.b.i.g_2) exception ->
                      logDetection(
                          SystemClock.elapsedRealtime() - startTime,
                          g8.UNKNOWN_ERROR,
                          Boolean.valueOf(notYetLoaded)));
              return suggestionsResult;
            });
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final synchronized void close() {
    if (taskGuard.b().a()) {
      // Already closed.
      return;
    }

    // Every model started by this instance is released on the same executor that runs its
    // suggestions.
    for (SmartReplyModel model : activeReplyers) {
      model.a(executor);
    }
    taskGuard.a();
    // The language identifier is closed with the generator, so it cannot be used once close() has
    // run.
    languageIdentifier.close();
  }
}
