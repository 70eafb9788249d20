package com.intellij.ide.dialogs;

/**
 * What runs when a licensed session is closed.
 */
public interface ExitHandler {
  void execute(int keyHigh, char keyMid, ClientSession session, char keyLow);
}
