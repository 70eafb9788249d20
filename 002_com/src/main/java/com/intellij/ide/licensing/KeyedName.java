package com.intellij.ide.licensing;

/**
 * The attribute key of a named licence entry.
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
