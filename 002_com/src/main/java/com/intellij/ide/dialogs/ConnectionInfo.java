package com.intellij.ide.dialogs;

/**
 * {@link com.intellij.ide.licensing.ConnectionInfo} under the name the activation controller uses.
 */
public class ConnectionInfo extends com.intellij.ide.licensing.ConnectionInfo {
  public ConnectionInfo(String address, String login, long key) {
    super(address, login, key);
  }
}
