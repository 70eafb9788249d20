package com.intellij.ide.licensing;

/**
 * Visitor object asking a licence token for its marker.
 */
public final class Marker {
  public Marker() {
  }
}
