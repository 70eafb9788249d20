package com.intellij.ide.licensing.dialogs;

import com.intellij.ide.AppLifecycleListener;

/**
 * Runs a runnable when the application has started.
 */
public final class AppLifecycleRunnableAdapter implements AppLifecycleListener {
  private final Runnable runnable;

  public AppLifecycleRunnableAdapter(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void appStarted() {
    runnable.run();
  }
}
