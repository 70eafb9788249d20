package com.intellij.ide.licensing.dialogs;

import com.intellij.openapi.application.Application;

/**
 * Called with the application once it is ready.
 */
@FunctionalInterface
public interface AppReadyCallback {
  void run(Application application);
}
