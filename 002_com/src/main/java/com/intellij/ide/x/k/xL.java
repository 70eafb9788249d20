package com.intellij.ide.x.k;

/**
 * One licensing handler of the service; its statics are plain state with their default values.
 */
public class xL {
  private static int k;
  private static int l;

  public static int k() {
    return k;
  }

  public static int l() {
    return l;
  }
}
