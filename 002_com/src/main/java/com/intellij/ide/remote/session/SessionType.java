package com.intellij.ide.remote.session;

/**
 * The kind of licence session.
 */
public enum SessionType {
  TRIAL,
  LICENSE
}
