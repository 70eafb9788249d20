package com.intellij.ide.accessibility;

/**
 * A listener of the sign-in model's state; it is run when the state has changed.
 */
public interface DeferredAction extends com.intellij.ide.x.S.p {
  void runPending(boolean b, int keyHigh, char keyMid, char keyLow);
}
