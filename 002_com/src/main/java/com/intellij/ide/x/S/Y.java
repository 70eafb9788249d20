package com.intellij.ide.x.S;

import com.intellij.ide.dialogs.xv;
import com.jetbrains.cipher.V;

import java.util.concurrent.CompletableFuture;

/**
 * The licensing endpoint: starts sessions for incoming messages, reports status, keeps listeners and callbacks.
 */
public interface Y {
  CompletableFuture x_3(long key);

  void x(long key, V value);

  void x(boolean flag, long key, String message);

  void x_4(long key);

  e x(long key);

  xv x(int keyHigh, char keyMiddle, char keyLow);

  void x(long key, p listener);

  void l(long key, p listener);

  void l(long key, E callback);

  void k(long key, E callback);
}
