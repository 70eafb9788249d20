// Stand-in for the host IDE platform's StartupUtil: whether this start is the first one of the installation.
package com.intellij.platform.ide.bootstrap;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class StartupUtil {
  public static final CompletableDeferred<Boolean> isInitialStart = CompletableDeferredKt.CompletableDeferred((Job) null);

  private StartupUtil() {
  }
}
