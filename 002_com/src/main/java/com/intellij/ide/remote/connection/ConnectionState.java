package com.intellij.ide.remote.connection;

/**
 * The state of the licence connection.
 */
public enum ConnectionState {
  DISCONNECTED,
  CONNECTING,
  CONNECTED
}
