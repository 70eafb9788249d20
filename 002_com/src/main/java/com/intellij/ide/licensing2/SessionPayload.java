package com.intellij.ide.licensing2;

/**
 * Marker read by the trial policy: plain state, normally null.
 */
public final class SessionPayload {
  private static String flag;

  public static String flag() {
    return flag;
  }
}
