package com.intellij.ide.remote;

/**
 * {@link com.intellij.ide.licensing.AccountToken} under the name the session models use, with its flow flag under the
 * names the form card uses.
 */
public class AccountToken extends com.intellij.ide.licensing.AccountToken {
  public static boolean state() {
    return getFlag();
  }

  public static void parseExtractedSegments(boolean value) {
    setFlag(value);
  }
}
