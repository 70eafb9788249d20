package com.intellij.ide.remote.session.model;

/**
 * The state of the licence-server form.
 */
public enum SessionState {
  IDLE,
  CONNECTING,
  FAILED
}
