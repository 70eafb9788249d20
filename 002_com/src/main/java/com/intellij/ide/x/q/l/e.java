package com.intellij.ide.x.q.l;

/**
 * Flags read by the options panel: plain state with their default values.
 */
final class e {
  private static boolean k;
  private static boolean l;

  static boolean k() {
    return k;
  }

  static boolean l() {
    return l;
  }
}
