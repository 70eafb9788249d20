package com.intellij.ide.accessibility;

import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the entered contact details in the background.
 */
final class ConsentSync {
  private static final ConsentSync INSTANCE = new ConsentSync();
  private final AtomicInteger scheduled = new AtomicInteger();

  static ConsentSync getInstance(int keyHigh, char keyMiddle, char keyLow) {
    return INSTANCE;
  }

  void schedule(long key) {
    scheduled.incrementAndGet();
    AppExecutorUtil.getAppExecutorService().execute(scheduled::decrementAndGet);
  }
}
