package com.intellij.ide.x;

/**
 * The connection of the licensing service for one product.
 */
public class e {
  private final f context;

  public e(f context, long key) {
    this.context = context;
  }

  public f getContext() {
    return context;
  }
}
