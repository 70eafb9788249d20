// Stand-in for the host IDE platform's AppExecutorUtil: one shared pool of daemon threads.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutorUtil {
    private static final ExecutorService APP_EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ApplicationPool");
        thread.setDaemon(true);
        return thread;
    });

    private AppExecutorUtil() {
    }

    public static ExecutorService getAppExecutorService() {
        return APP_EXECUTOR;
    }
}
