package com.intellij.ide.remote;

/**
 * {@link com.intellij.ide.licensing.ConnectionInfo} under the name the status models use.
 */
public class ConnectionInfo extends com.intellij.ide.licensing.ConnectionInfo {
  public ConnectionInfo(String address, String login, long key) {
    super(address, login, key);
  }
}
