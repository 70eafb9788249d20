package com.intellij.ide.licensing;

/**
 * Licence state of one client of a shared session, with its current licence source.
 */
public class SessionNode implements Session {
  private final ClientContext client;

  public SessionNode(ClientContext client) {
    this.client = client;
  }

  public ClientContext getClient() {
    return client;
  }
}
