/*
 * Drives the public calls in the order an app would, awaiting each before the next. It asks for
 * smart replies to a short conversation, the language of a French sentence and the possible
 * languages of a mixed one. It then fetches a custom model from a temporary directory that the
 * base URL property points at, checks it, deletes it and checks it again.
 */
package com.google.mlkit;

import static com.google.mlkit.TaskAwait.await;

import c.b.d.a.b.a_2;
import c.b.d.a.b.b_2;
import c.b.d.a.c.i;
import c.b.d.a.c.q.f_2;

import com.google.mlkit.common.internal.InitProvider;
import com.google.mlkit.common.internal.remote.CustomRemoteModelManager;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.smartreply.ConversationMessage;
import com.google.mlkit.nl.smartreply.SmartReply;
import com.google.mlkit.nl.smartreply.SmartReplyGenerator;
import com.google.mlkit.nl.smartreply.SmartReplyResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Uses the public calls as an app would, and prints what they return: mvn -q test -Dtest=SmartReplyExample */
@RunWith(RobolectricTestRunner.class)
public class SmartReplyExample {
  @Test
  public void run() throws Exception {
    // The host's part: it creates the init provider when the app starts.
    Robolectric.setupContentProvider(InitProvider.class);

    SmartReplyGenerator generator = SmartReply.getClient();
    // Timestamps rise from message to message; the local message is made without a user name,
    // while the others name their sender.
    SmartReplyResult result = await(generator.suggestReplies(Arrays.asList(
        ConversationMessage.create("Hi! How was the trip?", 1000L, "anna"),
        ConversationMessage.createLocal("Long, but the view was worth it.", 2000L),
        ConversationMessage.create("Are you free for lunch tomorrow?", 3000L, "anna"))));
    System.out.println("Smart reply: " + result);
    generator.close();

    LanguageIdentifier identifier =
        LanguageIdentification.getClient(new LanguageIdentificationOptions.Builder().build());
    System.out.println("Language of \"Où est la gare ?\": "
        + await(identifier.identifyLanguage("Où est la gare ?")));
    System.out.print("Possible languages of \"el gato y il cane\":");
    for (IdentifiedLanguage language :
        await(identifier.identifyPossibleLanguages("el gato y il cane"))) {
      System.out.print(" " + language.getLanguageTag() + " " + language.getConfidence());
    }
    System.out.println();
    identifier.close();

    // The file name matches the model name given below.
    File server = Files.createTempDirectory("models").toFile();
    byte[] content = "my custom model".getBytes(StandardCharsets.UTF_8);
    Files.write(new File(server, "my-model").toPath(), content);
    StringBuilder hash = new StringBuilder();
    // The same lowercase hex SHA-256 that ModelHashChecker computes, so the fetched file passes
    // its check.
    for (byte b : MessageDigest.getInstance("SHA-256").digest(content)) {
      hash.append(String.format("%02x", b));
    }
    // Set before the manager is used, as the file URI of the directory.
    System.setProperty(f_2.BASE_URL_PROPERTY, server.toURI().toString());
    a_2 model = new a_2("my-model", hash.toString());
    CustomRemoteModelManager manager = new CustomRemoteModelManager(i.b());
    // await blocks for up to 60 seconds per task and rethrows a failure, so a failed download ends
    // the run here.
    await(manager.a(model, new b_2()));
    // The two prints bracket the delete call, showing the check before and after it.
    System.out.println("Custom model downloaded: " + await(manager.a(model)));
    await(manager.b(model));
    System.out.println("Custom model after delete: " + await(manager.a(model)));
  }
}
