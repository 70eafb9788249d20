package com.intellij.ide.x.q.x;

/**
 * What the product page does: update, enable, open the product page, configure, buy.
 */
public interface xi {
  void U(long key);

  void m(int keyHigh, char keyMid, char keyLow);

  void p(long key);

  void C(long key);

  void t(int keyHigh, char keyMid, char keyLow);
}
