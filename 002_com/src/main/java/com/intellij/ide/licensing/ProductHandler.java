package com.intellij.ide.licensing;

/**
 * Licence source bound to the product.
 */
public class ProductHandler implements ComponentHandle<Object> {
  final RuntimeFlags flags;
  final Backend owner;

  public ProductHandler(long key, RuntimeFlags flags, Backend owner) {
    this.flags = flags;
    this.owner = owner;
  }
}
