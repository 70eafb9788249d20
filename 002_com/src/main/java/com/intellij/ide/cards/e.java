package com.intellij.ide.cards;

/**
 * Flow flags read by the options card.
 */
final class e {
  private static boolean k;
  private static boolean l;

  private e() {
  }

  static boolean k() {
    return k;
  }

  static boolean l() {
    return l;
  }
}
