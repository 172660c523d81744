package com.google.mlkit;

import static org.junit.Assert.assertTrue;

import c.b.b.b.i.f_2;
import c.b.b.b.i.l;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waits for a task in tests: its result, or its failure thrown. */
public final class TaskAwait {
  private TaskAwait() {}

  public static <T> T await(l<T> task) throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    task.a((f_2<T>) finished -> done.countDown());
    // Fails the test after 60 seconds instead of hanging on a task that never finishes.
    assertTrue("task did not finish", done.await(60, TimeUnit.SECONDS));
    if (task.a() != null) {
      // The task's own exception is rethrown, so tests can assert on its type.
      throw task.a();
    }
    return task.b();
  }
}
