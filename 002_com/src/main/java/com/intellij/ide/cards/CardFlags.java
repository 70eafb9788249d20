package com.intellij.ide.cards;

/**
 * Gives the cards the flow flags they read as {@code FeatureFlags.isEnabled()} and the like, plain state with their
 * default values. {@code FeatureFlags} is also the name of the form card's panel base, and a panel cannot hold a
 * static {@code isEnabled()}: the cards implement this interface, so inside them the name is this holder.
 */
interface CardFlags {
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
}
