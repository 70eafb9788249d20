// Stand-in for the host IDE platform's AppExecutorUtil: the application's shared pool for background work.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutorUtil {
    private static final ExecutorService SERVICE = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ApplicationPool");
        thread.setDaemon(true);
        return thread;
    });

    private AppExecutorUtil() {
    }

    public static ExecutorService getAppExecutorService() {
        return SERVICE;
    }
}
