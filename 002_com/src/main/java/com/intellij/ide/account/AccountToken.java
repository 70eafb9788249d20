package com.intellij.ide.account;

/**
 * Flag read by the licence data types: plain state with its default value.
 */
public final class AccountToken {
  private static boolean active;

  public static boolean isActive() {
    return active;
  }

  public static void setActive(boolean value) {
    active = value;
  }
}
