package com.intellij.ide.licensing.data;

/**
 * Visitor object asking a signed licence whether it covers all products.
 */
public final class FallbackVisitor {
  public FallbackVisitor() {
  }
}
