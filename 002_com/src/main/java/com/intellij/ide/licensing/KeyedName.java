package com.intellij.ide.licensing;

/**
 * A name looked up by key in a licence token.
 */
public final class KeyedName {
  private final String name;

  public KeyedName(String name, long key) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
