/*
 * Tests language identification through the registry that InitProvider sets up. It covers the top
 * language of an English and a French sentence, the order of candidates for a mixed Spanish and
 * Italian phrase, how a confidence threshold trims both calls, and which option values the builder
 * rejects.
 */
package com.google.mlkit.nl.languageid;

import static com.google.mlkit.TaskAwait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.mlkit.common.internal.InitProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageIdentificationTest {

  /**
   * Each test starts from the provider, so its clients come from an initialised registry.
   */
  @Before
  public void start() {
    Robolectric.setupContentProvider(InitProvider.class);
  }

  @Test
  public void identifiesLanguagesThroughTheStart() throws Exception {
    LanguageIdentifier identifier =
        LanguageIdentification.getClient(new LanguageIdentificationOptions.Builder().build());
    assertEquals("en", await(identifier.identifyLanguage("Are you free for lunch tomorrow?")));
    assertEquals("fr",
        await(identifier.identifyLanguage("Bonjour, je voudrais un café et un croissant.")));

    // Order counts: "it" must come before "es", and both are kept because no threshold is set.
    assertEquals(Arrays.asList("it", "es"),
        tags(await(identifier.identifyPossibleLanguages("el gato y il cane"))));
  }

  @Test
  public void thresholdLeavesOutLessLikelyLanguages() throws Exception {
    // At 0.9 the phrase's top language falls short, so the single answer is "und".
    assertEquals("und", await(clientWithThreshold(0.9f).identifyLanguage("el gato y il cane")));
    assertEquals(Collections.singletonList("it"), tags(
        await(clientWithThreshold(0.5f).identifyPossibleLanguages("el gato y il cane"))));
  }

  @Test
  public void optionsRejectBadThresholdsAndNullExecutor() {
    LanguageIdentificationOptions.Builder builder = new LanguageIdentificationOptions.Builder();
    // Values just outside 0 to 1, and NaN, are refused when they are set, not when the options are
    // built.
    assertThrows(IllegalArgumentException.class, () -> builder.setConfidenceThreshold(-0.01f));
    assertThrows(IllegalArgumentException.class, () -> builder.setConfidenceThreshold(1.01f));
    assertThrows(IllegalArgumentException.class, () -> builder.setConfidenceThreshold(Float.NaN));
    assertThrows(IllegalArgumentException.class, () -> builder.setExecutor(null));
  }

  private static LanguageIdentifier clientWithThreshold(float threshold) {
    return LanguageIdentification.getClient(
        new LanguageIdentificationOptions.Builder().setConfidenceThreshold(threshold).build());
  }

  /**
   * Keeps the order, so the assertions check ranking as well as membership.
   */
  private static List<String> tags(List<IdentifiedLanguage> languages) {
    List<String> tags = new ArrayList<>();
    for (IdentifiedLanguage language : languages) {
      tags.add(language.getLanguageTag());
    }
    return tags;
  }
}
