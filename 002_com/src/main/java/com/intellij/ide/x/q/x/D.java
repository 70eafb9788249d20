package com.intellij.ide.x.q.x;

/**
 * The state of a product entry; {@link #x()} is plain static state with its default value.
 */
public class D {
  private static com.intellij.ide.x.U[] x;

  public static com.intellij.ide.x.U[] x() {
    return x;
  }
}
