// Stand-in for the host IDE platform's DialogWrapper: a dialog that can be closed with an exit code; none is open here.
package com.intellij.openapi.ui;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private int exitCode = -1;

  public static DialogWrapper findInstanceFromFocus() {
    return null;
  }

  public void close(int exitCode, boolean isOk) {
    this.exitCode = exitCode;
  }

  public int getExitCode() {
    return exitCode;
  }
}
