package com.intellij.ide.x.k;

import com.intellij.ide.x.Y;
import com.intellij.ide.x.f;

/**
 * The backend of the licensing service for one product.
 */
final class xt implements Y {
  final f context;

  xt(long key, f context) {
    this.context = context;
  }
}
