package com.intellij.ide.x.k;

/**
 * Listener the licensing service registers when it starts.
 */
final class lk {
  lk() {
  }
}
