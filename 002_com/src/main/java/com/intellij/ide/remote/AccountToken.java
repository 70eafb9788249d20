package com.intellij.ide.remote;

/**
 * {@link com.intellij.ide.licensing.AccountToken}'s flow flag under the names the form card uses.
 */
public final class AccountToken {
  private AccountToken() {
  }

  public static boolean state() {
    return com.intellij.ide.licensing.AccountToken.getFlag();
  }

  public static void parseExtractedSegments(boolean value) {
    com.intellij.ide.licensing.AccountToken.setFlag(value);
  }
}
