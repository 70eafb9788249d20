package com.intellij.ide.licensing;

/**
 * A version text.
 */
public final class VersionString {
  private final String text;

  public VersionString(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }
}
