package com.intellij.ide.accessibility;

/**
 * A listener of the sign-in status.
 */
public interface Callback {
  void onStatus(ConsentFlags flags);
}
