package com.intellij.ide.x.S;

/**
 * The consent state of an endpoint session; its statics are plain state with their default values.
 */
public class e {
  private static boolean l;
  private static boolean x_3;

  public static boolean l() {
    return l;
  }

  public static boolean x_3() {
    return x_3;
  }
}
