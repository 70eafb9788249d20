package com.intellij.ide.licensing.server;

/**
 * Flags read by the server-reply reader: plain state with its default value.
 */
public final class FlowFlags {
  private static int skipFlag;
  private static int checkFlag;

  public static int skipFlag() {
    return skipFlag;
  }

  public static int checkFlag() {
    return checkFlag;
  }
}
