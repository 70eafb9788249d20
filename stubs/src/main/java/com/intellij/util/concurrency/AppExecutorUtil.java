// Stand-in for the host IDE platform's AppExecutorUtil: shared pools of daemon threads.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AppExecutorUtil {
  private static final ExecutorService APP = Executors.newCachedThreadPool(r -> daemon(r, "app pool"));
  private static final ScheduledExecutorService SCHEDULED = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "app scheduler"));

  private AppExecutorUtil() {
  }

  private static Thread daemon(Runnable r, String name) {
    Thread t = new Thread(r, name);
    t.setDaemon(true);
    return t;
  }

  public static ExecutorService getAppExecutorService() {
    return APP;
  }

  public static ScheduledExecutorService getAppScheduledExecutorService() {
    return SCHEDULED;
  }
}
