package com.intellij.ide.eventlog;

/**
 * Flow state the usage logger reads and writes.
 */
final class EventCounter {
  private static int value;

  private EventCounter() {
  }

  static int get() {
    return value;
  }

  static void set(int newValue) {
    value = newValue;
  }

  static int flag() {
    return value;
  }
}
