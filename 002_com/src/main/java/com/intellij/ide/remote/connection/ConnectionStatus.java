package com.intellij.ide.remote.connection;

/**
 * The status of the tips card's connection.
 */
public enum ConnectionStatus {
  IDLE,
  ACTIVE
}
