package com.intellij.ide.x.q.x;

/**
 * A setting shown at the top of the options card, with its current value.
 */
public class v {
  private final String text;

  public v(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
