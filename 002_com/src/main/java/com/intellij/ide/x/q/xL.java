package com.intellij.ide.x.q;

import com.intellij.ide.x.x.x;

/**
 * The bridge between the licensing service and its dialogs.
 */
public class xL {
  private final x product;

  public xL(long key, x product) {
    this.product = product;
  }

  public x getProduct() {
    return product;
  }
}
