package com.intellij.ide.agreement;

/**
 * The flow array the agreement updater reads.
 */
final class FlowState {
  private static String[] current;

  private FlowState() {
  }

  static String[] current() {
    return current;
  }
}
