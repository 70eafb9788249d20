package com.intellij.ide.licensing;

/**
 * A value that cannot be resolved: each lookup throws this exception, which names the value.
 */
public class UnavailableException extends RuntimeException implements Resolver {
  private final transient Object value;

  public UnavailableException(String name, Object value) {
    super(name);
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public Object resolveValue(long key) {
    throw this;
  }

  @Override
  public String resolveString(long key) {
    throw this;
  }
}
