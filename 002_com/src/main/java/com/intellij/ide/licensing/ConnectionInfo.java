package com.intellij.ide.licensing;

/**
 * Where the licence comes from: a server address and the login used there.
 */
public class ConnectionInfo {
  private final String address;
  private final String login;

  public ConnectionInfo(String address, String login, long key) {
    this.address = address;
    this.login = login;
  }

  public String getAddress() {
    return address;
  }

  public String getLogin() {
    return login;
  }
}
