package com.intellij.ide.remote.status;

/**
 * How the sending of the tips options went.
 */
public enum LoadStatus {
  NONE,
  LOADING,
  LOADED,
  FAILED
}
