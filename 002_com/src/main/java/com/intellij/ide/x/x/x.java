package com.intellij.ide.x.x;

/**
 * The product name a licensing bridge is for.
 */
public class x {
  private final String productName;

  public x(long key, String productName) {
    this.productName = productName;
  }

  public String getProductName() {
    return productName;
  }
}
