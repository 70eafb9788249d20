package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AccountToken;

/**
 * The flow array the session handler reads.
 */
final class AccountTokens {
  private static AccountToken[] current = new AccountToken[3];

  private AccountTokens() {
  }

  static AccountToken[] current() {
    return current;
  }
}
