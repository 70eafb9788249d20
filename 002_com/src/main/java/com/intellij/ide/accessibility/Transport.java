package com.intellij.ide.accessibility;

/**
 * A running step of the sign-in flow that can be cancelled.
 */
interface Transport {
  boolean isDone(long key);

  void cancel(long key);
}
