package com.intellij.ide.accessibility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * The sign-in attempt in progress and the jobs it started; a reset drops those still pending and starts it over.
 */
final class ConsentSession {
  private static final ConsentSession INSTANCE = new ConsentSession();
  private final List<Future<?>> pending = new ArrayList<>();

  static ConsentSession getInstance(int keyHigh, char keyMiddle, char keyLow) {
    return INSTANCE;
  }

  synchronized void track(Future<?> job) {
    pending.removeIf(Future::isDone);
    pending.add(job);
  }

  synchronized void reset(int keyHigh, char keyMiddle, char keyLow) {
    for (Future<?> job : pending) {
      job.cancel(false);
    }
    pending.clear();
  }
}
