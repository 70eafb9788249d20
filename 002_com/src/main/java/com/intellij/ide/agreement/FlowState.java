package com.intellij.ide.agreement;

/**
 * The flow array the agreement updater reads; like the other flow arrays it is set, which is the updater's normal path.
 */
final class FlowState {
  private static String[] current = new String[3];

  private FlowState() {
  }

  static String[] current() {
    return current;
  }
}
