package com.intellij.ide.licensing;

/**
 * A licensed asset kept in the licence store.
 */
public class LicensedAsset implements com.intellij.account.model.ClientCallback, com.intellij.account.data.ClientCallback,
                                            com.intellij.licensing.data.ClientCallback {
  private final String id;
  private final String name;
  private final String data;

  public LicensedAsset(String id, String name, String data) {
    this.id = id;
    this.name = name;
    this.data = data;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getData() {
    return data;
  }
}
