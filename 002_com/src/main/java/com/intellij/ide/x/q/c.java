package com.intellij.ide.x.q;

/**
 * Called with the result of a background licensing request.
 */
public interface c {
  void x(Object result);
}
