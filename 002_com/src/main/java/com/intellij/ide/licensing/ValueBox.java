package com.intellij.ide.licensing;

/**
 * JSON walk state that keeps one string value found under a policy.
 */
public final class ValueBox implements JsonHandler {
  final String policy;
  final CallContext context;
  String value;

  public ValueBox(int keyHigh, String policy, CallContext context, char keyMid, char keyLow) {
    this.policy = policy;
    this.context = context;
  }
}
