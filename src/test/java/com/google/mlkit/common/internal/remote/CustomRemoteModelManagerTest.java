/*
 * Tests the custom model manager against a temporary folder that the base URL property points at,
 * holding one file, "words", with known contents. One test expects the boolean query to be false
 * at first, true after the two-argument call and false again after b. The other expects that call
 * to fail with a_2 for a wrong hash or a missing file, leaving the query false.
 */
package com.google.mlkit.common.internal.remote;

import static com.google.mlkit.TaskAwait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import c.b.d.a.a_2;
import c.b.d.a.b.b_2;
import c.b.d.a.c.i;
import c.b.d.a.c.q.f_2;

import com.google.mlkit.common.internal.InitProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomRemoteModelManagerTest {
  /** The SHA-256 of "custom model bytes". */
  private static final String HASH =
      "97cd4ca1c198829fd3e704c06584a69586201e67da9d98a962c5940de1288002";

  /**
   * A new folder for each test, removed after it, so the tests share no files.
   */
  @Rule public TemporaryFolder server = new TemporaryFolder();

  private CustomRemoteModelManager manager;

  @Before
  public void start() throws Exception {
    Robolectric.setupContentProvider(InitProvider.class);
    manager = new CustomRemoteModelManager(i.b());
    Files.write(new File(server.getRoot(), "words").toPath(),
        "custom model bytes".getBytes(StandardCharsets.UTF_8));
    System.setProperty(f_2.BASE_URL_PROPERTY, server.getRoot().toURI().toString());
  }

  @Test
  public void downloadsChecksAndDeletesAModel() throws Exception {
    c.b.d.a.b.a_2 model = new c.b.d.a.b.a_2("words", HASH);
    assertFalse((Boolean) await(manager.a(model)));

    await(manager.a(model, new b_2()));
    assertTrue((Boolean) await(manager.a(model)));

    await(manager.b(model));
    assertFalse((Boolean) await(manager.a(model)));
  }

  @Test
  public void failedDownloadsLeaveNoModelAndListingFails() throws Exception {
    // The file name is the same, so only the hash differs: every '9' in the hex becomes '8'.
    c.b.d.a.b.a_2 wrongHash = new c.b.d.a.b.a_2("words", HASH.replace('9', '8'));
    assertThrows(a_2.class, () -> await(manager.a(wrongHash, new b_2())));
    assertFalse((Boolean) await(manager.a(wrongHash)));

    c.b.d.a.b.a_2 missing = new c.b.d.a.b.a_2("missing", HASH);
    assertThrows(a_2.class, () -> await(manager.a(missing, new b_2())));
    assertFalse((Boolean) await(manager.a(missing)));

    // Expects the no-argument call to fail with an a_2 whose a() is 12.
    assertEquals(12, assertThrows(a_2.class, () -> await(manager.a())).a());
  }
}
