package com.intellij.ide.remote.session;

/**
 * One option of the tips and subscription card.
 */
public final class TipEntry implements x_ {
  private final String id;
  private final String text;

  public TipEntry(String id, String text) {
    this.id = id;
    this.text = text;
  }

  public String getId() {
    return id;
  }

  public String getText() {
    return text;
  }
}
