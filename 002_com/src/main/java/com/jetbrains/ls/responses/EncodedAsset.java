package com.jetbrains.ls.responses;

/**
 * An asset sent to the licence server in encoded form.
 */
public final class EncodedAsset {
  private final String data;

  public EncodedAsset(String data) {
    this.data = data;
  }

  public String getData() {
    return data;
  }
}
