package com.intellij.ide.cards;

/**
 * Flow flags the cards read.
 */
final class FeatureFlags {
  private static boolean enabled;
  private static boolean disabled;
  private static boolean primary;
  private static boolean secondary;
  private static boolean suppressed;

  private FeatureFlags() {
  }

  static boolean isEnabled() {
    return enabled;
  }

  static boolean isDisabled() {
    return disabled;
  }

  static boolean isPrimary() {
    return primary;
  }

  static boolean isSecondary() {
    return secondary;
  }

  static boolean isSuppressed() {
    return suppressed;
  }
}
