package com.intellij.ide.remote.session;

/**
 * The model of the licence list and the licence-server form.
 */
public interface SessionController extends ClientSettings {
  void refresh(int keyHigh, char keyMid, char keyLow);

  void onPrimaryAction();

  /**
   * Whether this controller drives the licence-server form rather than the licence list.
   */
  default boolean isServerForm() {
    return false;
  }
}
