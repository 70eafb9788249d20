// Stand-in for the host IDE platform's AppExecutorUtil: one shared cached pool of daemon threads.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutorUtil {
  private static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "app pool");
    t.setDaemon(true);
    return t;
  });

  private AppExecutorUtil() {
  }

  public static ExecutorService getAppExecutorService() {
    return pool;
  }
}
