package com.intellij.ide.accessibility;

/**
 * The sign-in attempt in progress; a reset starts it over.
 */
final class ConsentSession {
  private static final ConsentSession INSTANCE = new ConsentSession();
  private int attempt;

  static ConsentSession getInstance(int keyHigh, char keyMiddle, char keyLow) {
    return INSTANCE;
  }

  synchronized void reset(int keyHigh, char keyMiddle, char keyLow) {
    attempt++;
  }
}
