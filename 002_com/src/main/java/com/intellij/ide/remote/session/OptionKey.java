package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AccountToken;

/**
 * The options of the tips card, with the flow array its model reads.
 */
public enum OptionKey {
  TIPS,
  SUBSCRIPTION,
  STATUS;

  private static AccountToken[] guard = new AccountToken[3];

  static AccountToken[] guard() {
    return guard;
  }
}
