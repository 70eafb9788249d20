// Stand-in for the host IDE platform's LoadingState: the start phases of the application, all passed once it runs.
package com.intellij.diagnostic;

public enum LoadingState {
  APP_STARTED, APP_READY;

  public boolean isOccurred() {
    return true;
  }
}
