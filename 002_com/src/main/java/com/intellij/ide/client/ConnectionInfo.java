package com.intellij.ide.client;

/**
 * {@link com.intellij.ide.licensing.ConnectionInfo} under the name the exit flow uses.
 */
public class ConnectionInfo extends com.intellij.ide.licensing.ConnectionInfo {
  public ConnectionInfo(String address, String login, long key) {
    super(address, login, key);
  }
}
