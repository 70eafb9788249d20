package com.intellij.ide.accessibility;

/**
 * A listener of the sign-in status.
 */
public interface Callback extends com.intellij.ide.x.S.E {
  void onStatus(ConsentFlags flags);
}
