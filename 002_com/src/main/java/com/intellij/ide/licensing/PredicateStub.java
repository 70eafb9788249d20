package com.intellij.ide.licensing;

/**
 * Visitor object asking a licence token for a yes/no answer.
 */
public final class PredicateStub {
  public PredicateStub() {
  }
}
