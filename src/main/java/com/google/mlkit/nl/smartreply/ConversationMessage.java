package com.google.mlkit.nl.smartreply;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.p;

import java.util.UUID;

/** Presents a message in a conversation, which is used by {@link SmartReplyGenerator}. */
public final class ConversationMessage {

  // Random user id shared by all messages from the local user.
  private static final String LOCAL_USER_ID = UUID.randomUUID().toString();

  // user input text message
  private final String text;
  private final long timestampMillis;
  // user Id, the local's one is LOCAL_USER_ID.
  private final String userId;
  // A flag to indicate whether the message is from a remote or local user.
  private final boolean local;

  /** Builds a {@link ConversationMessage} with text, userId and whether it's from a local user. */
  private ConversationMessage(
      String text, long timestampMillis, String userId, boolean isLocalUser) {
    this.text = text;
    this.timestampMillis = timestampMillis;
    // Checks only for null. An empty user id still passes.
    p.a(userId, "Please provide non-empty userId");
    this.userId = userId;
    this.local = isLocalUser;
  }

  /**
   * Creates a {@link ConversationMessage} from a local user.
   *
   * @param messageText the user input text message.
   * @param timestampMillis timestamp of sending the text message.
   */
  public static ConversationMessage createLocal(
      @RecentlyNonNull String messageText, long timestampMillis) {
    // Local messages always use the shared id, so the generator gives all of them user index 0.
    return new ConversationMessage(messageText, timestampMillis, LOCAL_USER_ID, true);
  }

  /**
   * Creates a {@link ConversationMessage} from a remote user
   *
   * @param messageText the user input text message
   * @param timestampMillis timestamp of sending the text message
   * @param userId the id of the sender of the message
   */
  public static ConversationMessage create(
      @RecentlyNonNull String messageText, long timestampMillis, @RecentlyNonNull String userId) {
    // The generator groups remote messages by this id. Messages with the same id get the same user
    // index.
    return new ConversationMessage(messageText, timestampMillis, userId, false);
  }

  /** Gets the timestamp in milliseconds. */
  public final long getTimestampMillis() {
    return timestampMillis;
  }

  /** Gets text message string. */
  @RecentlyNonNull
  public final String getText() {
    return text;
  }

  /** Gets userId string. */
  @RecentlyNonNull
  public final String getUserId() {
    return userId;
  }

  /** Returns true if the message is from the local user. */
  public final boolean isLocal() {
    return local;
  }
}
