package com.intellij.account.core.error;

/**
 * Marks a failed reflective step; no code raises it on the normal path.
 */
public class InvocationFailure extends RuntimeException {
  public InvocationFailure() {
  }
}
