package com.intellij.ide.remote.session;

/**
 * The licence state a status model shows.
 */
public enum State {
  UNKNOWN,
  LICENSED,
  UNLICENSED
}
