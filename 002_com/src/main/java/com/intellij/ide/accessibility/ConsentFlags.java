package com.intellij.ide.accessibility;

/**
 * The state of the sign-in and consent flow; the cards of {@link ConsentPanel} are named after it.
 */
public enum ConsentFlags implements com.intellij.ide.x.S.e {
  PRIVACY,
  INFO,
  SUCCEEDED;

  private static boolean suppressed;

  public static boolean isSuppressed() {
    return suppressed;
  }
}
