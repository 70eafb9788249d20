package com.intellij.ide.licensing;

/**
 * Visitor object asking a licence token for its default settings.
 */
public final class DefaultSettings {
  public DefaultSettings() {
  }
}
