package com.intellij.ide.account;

/**
 * Flag read by the licence data types, the key structures and the certificate validator, under their three
 * spellings: plain state with its default value.
 */
public final class AccountToken {
  private static boolean active;

  public static boolean isActive() {
    return active;
  }

  public static void setActive(boolean value) {
    active = value;
  }

  public static boolean isEnabled() {
    return active;
  }

  public static void setEnabled(boolean value) {
    active = value;
  }

  public static boolean isPresent() {
    return active;
  }
}
