package com.intellij.ide.licensing;

/**
 * What an update of a client's licence state did.
 */
public enum UpdateResult {
  UNCHANGED,
  UPDATED,
  FAILED
}
