package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AccountToken;

/**
 * The items a licence-status model offers, with the flow array the status models read.
 */
public enum ActionGroupItem {
  ACTIVATE,
  RENEW;

  private static AccountToken[] tokens = new AccountToken[3];

  public static AccountToken[] tokens() {
    return tokens;
  }
}
