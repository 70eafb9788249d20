package com.intellij.ide.x.S;

/**
 * The consent state of an endpoint session ({@link com.intellij.ide.accessibility.ConsentFlags}); its flags are plain
 * state with their default values.
 */
public interface e {
  static boolean l() {
    return false;
  }

  static boolean x_3() {
    return false;
  }
}
