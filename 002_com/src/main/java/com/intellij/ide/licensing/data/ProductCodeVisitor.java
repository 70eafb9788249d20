package com.intellij.ide.licensing.data;

/**
 * Visitor object asking a signed licence whether it covers a product code.
 */
public final class ProductCodeVisitor {
  private final String productCode;

  public ProductCodeVisitor(String productCode) {
    this.productCode = productCode;
  }

  public String getProductCode() {
    return productCode;
  }
}
