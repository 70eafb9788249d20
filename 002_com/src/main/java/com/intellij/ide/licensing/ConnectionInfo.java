package com.intellij.ide.licensing;

/**
 * A licence entry of one client: what the licence server or the session said about it.
 */
public class ConnectionInfo {
  private final String address;
  private final String message;
  private final ClientContext client;
  private final ComponentHandle handle;
  private final boolean valid;
  private final boolean host;

  public ConnectionInfo(String address, String message, long key) {
    this.address = address;
    this.message = message;
    this.client = null;
    this.handle = null;
    this.valid = false;
    this.host = false;
  }

  public ConnectionInfo(int keyHigh, ClientContext client, char keyMid, ComponentHandle handle, boolean valid, boolean host,
                        char keyLow) {
    this.address = null;
    this.message = null;
    this.client = client;
    this.handle = handle;
    this.valid = valid;
    this.host = host;
  }

  public String getAddress() {
    return address;
  }

  public String getMessage() {
    return message;
  }

  public ClientContext getClient() {
    return client;
  }

  public ComponentHandle getHandle() {
    return handle;
  }

  public boolean isValid() {
    return valid;
  }

  public boolean isHost() {
    return host;
  }
}
