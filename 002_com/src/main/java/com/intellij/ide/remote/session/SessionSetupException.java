package com.intellij.ide.remote.session;

/**
 * Activation could not be started.
 */
final class SessionSetupException extends Exception {
  SessionSetupException(long key, String message) {
    super(message);
  }
}
