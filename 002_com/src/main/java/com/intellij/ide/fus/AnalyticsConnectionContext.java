package com.intellij.ide.fus;

/**
 * Whether usage statistics may be sent.
 */
public final class AnalyticsConnectionContext {
  private static boolean active;

  private AnalyticsConnectionContext() {
  }

  public static boolean isActive() {
    return active;
  }
}
