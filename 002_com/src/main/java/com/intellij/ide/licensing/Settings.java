package com.intellij.ide.licensing;

/**
 * Visitor object asking a licence token for its settings.
 */
public final class Settings {
  public Settings() {
  }
}
