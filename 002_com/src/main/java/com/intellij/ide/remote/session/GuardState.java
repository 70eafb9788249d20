package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AccountToken;

/**
 * The flow array the guest session model reads.
 */
final class GuardState {
  private static AccountToken[] tokens = new AccountToken[3];

  private GuardState() {
  }

  static AccountToken[] tokens() {
    return tokens;
  }
}
