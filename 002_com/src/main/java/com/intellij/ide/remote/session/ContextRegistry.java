package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AccountToken;
import com.intellij.ide.remote.ClientContext;

/**
 * The flow arrays the trial check and the activation controller read.
 */
final class ContextRegistry {
  private static AccountToken[] accountTokens = new AccountToken[3];
  private static ClientContext[] contexts = new ClientContext[3];

  private ContextRegistry() {
  }

  static AccountToken[] accountTokens() {
    return accountTokens;
  }

  static ClientContext[] contexts() {
    return contexts;
  }
}
