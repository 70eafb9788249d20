package com.intellij.ide.licensing;

/**
 * Visitor object asking a licence token whether it is activated.
 */
public final class ActivationQuery {
  public ActivationQuery() {
  }
}
