/*
 * Tests the smart reply client end to end through the registry that InitProvider sets up, with a
 * fresh generator for each test. The cases cover the fixed replies for a given last message, a
 * French conversation answered with status 1 and no suggestions, a link or thanks in the last
 * message, and conversations refused when empty or out of time order. The last two tests check
 * that close releases the model, even when close lands before the queued language check runs. They
 * do this through the model factory's "en" entry and by waiting on the shared background thread.
 */
package com.google.mlkit.nl.smartreply;

import static com.google.mlkit.TaskAwait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.mlkit.common.internal.InitProvider;
import com.google.mlkit.nl.smartreply.api.SmartReplyModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartReplyTest {
  private SmartReplyGenerator generator;

  @Before
  public void start() {
    Robolectric.setupContentProvider(InitProvider.class);
    generator = SmartReply.getClient();
  }

  /** A conversation with two remote users and the local one, ending with the given message. */
  private static List<ConversationMessage> conversation(String lastMessage) {
    // Timestamps rise by 1000 per message, and the last message, from a remote user, is the one
    // the replies answer.
    return Arrays.asList(
        ConversationMessage.create("Hey, how was your weekend?", 1000L, "anna"),
        ConversationMessage.createLocal("Great, we went hiking by the lake.", 2000L),
        ConversationMessage.create("That sounds lovely, I want to go too.", 3000L, "ben"),
        ConversationMessage.create(lastMessage, 4000L, "anna"));
  }

  private List<String> replies(SmartReplyResult result) {
    List<String> texts = new ArrayList<>();
    for (SmartReplySuggestion suggestion : result.getSuggestions()) {
      texts.add(suggestion.getText());
    }
    return texts;
  }

  @Test
  public void suggestsTheRepliesOfTheLastMessagesRule() throws Exception {
    SmartReplyResult result =
        await(generator.suggestReplies(conversation("Are you free for lunch tomorrow?")));
    // Status 0 here goes with a full list, whereas the French case gives 1 and an empty list.
    assertEquals(0, result.getStatus());
    assertEquals(Arrays.asList("Sure, what time?", "Sounds good", "Sorry, I can't"), replies(result));

    result = await(generator.suggestReplies(conversation("Shall we meet at the station?")));
    assertEquals(Arrays.asList("Sure, when?", "Works for me", "I can't make it"), replies(result));
  }

  @Test
  public void nonEnglishConversationGetsNoSuggestions() throws Exception {
    SmartReplyResult result = await(generator.suggestReplies(Collections.singletonList(
        ConversationMessage.create("Bonjour, tu veux déjeuner avec moi demain ?", 1000L, "anna"))));
    assertEquals(1, result.getStatus());
    assertTrue(result.getSuggestions().isEmpty());
  }

  @Test
  public void avoidlistsLeaveOutLinksAndUnwantedReplies() throws Exception {
    SmartReplyResult result = await(generator.suggestReplies(
        conversation("Did you see the lunch menu at http://example.com/menu")));
    // A link in the last message leaves no suggestions at all.
    assertTrue(result.getSuggestions().isEmpty());

    result = await(generator.suggestReplies(conversation("Thank you for the lovely photos")));
    assertEquals(Arrays.asList("You're welcome", "No problem", "Anytime"), replies(result));
  }

  @Test
  public void rejectsEmptyAndUnorderedConversations() {
    // Not awaited: the bad input throws from the call itself, not through the returned task;
    // timestamps of 2000 then 1000 count as out of order.
    assertThrows(IllegalArgumentException.class,
        () -> generator.suggestReplies(Collections.emptyList()));
    assertThrows(IllegalArgumentException.class, () -> generator.suggestReplies(Arrays.asList(
        ConversationMessage.create("Are you free for lunch tomorrow?", 2000L, "anna"),
        ConversationMessage.createLocal("Maybe", 1000L))));
  }

  @Test
  public void closeReleasesTheModelAndRejectsLaterCalls() throws Exception {
    await(generator.suggestReplies(conversation("Are you free for lunch tomorrow?")));
    SmartReplyModelFactory models = c.b.d.a.c.i.b().a(SmartReplyModelFactory.class);
    // The "en" entry is expected to report true once a suggestion has run, and false after the
    // close has been processed.
    assertTrue(models.b("en").a());

    generator.close();
    // The release runs on the shared background thread: wait for work queued after it.
    await(c.b.d.a.c.g_2.b().a(() -> null));
    assertFalse(models.b("en").a());
    // A closed generator refuses new calls at call time.
    assertThrows(IllegalStateException.class,
        () -> generator.suggestReplies(conversation("Are you free for lunch tomorrow?")));
  }

  @Test
  public void closeWhileTheLanguageIsIdentifiedLeavesNoReplierStarted() throws Exception {
    // Holds the shared background thread so that close runs before the language is identified.
    CountDownLatch hold = new CountDownLatch(1);
    // Blocks the thread until the count-down below, so the language check queued by suggestReplies
    // waits behind it.
    c.b.d.a.c.g_2.c().execute(() -> {
      try {
        hold.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    // Not awaited; only what happens after close matters.
    generator.suggestReplies(conversation("Are you free for lunch tomorrow?"));
    generator.close();
    // Released only after close, so the queued work runs for a closed client.
    hold.countDown();

    // The closed client started no replier, so the next client's close releases the model.
    SmartReplyGenerator next = SmartReply.getClient();
    await(next.suggestReplies(conversation("Are you free for lunch tomorrow?")));
    next.close();
    await(c.b.d.a.c.g_2.b().a(() -> null));
    assertFalse(c.b.d.a.c.i.b().a(SmartReplyModelFactory.class).b("en").a());
  }
}
