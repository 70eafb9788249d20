package com.intellij.ide.licensing;

/**
 * A licence-server ticket: the product and build it was asked for, and who asked.
 */
public final class ApplicationBuildInfo implements com.intellij.account.model.ClientCallback, com.intellij.account.data.ClientCallback,
                                                   com.intellij.licensing.data.ClientCallback {
  private final String productCode;
  private final long timestamp;
  private final String build;
  private final String version;
  private final int count;
  private final String vendor;
  private final String user;
  private final String machine;

  public ApplicationBuildInfo(String productCode, long timestamp, String build, String version, long key, int count,
                              String vendor, String user, String machine) {
    this.productCode = productCode;
    this.timestamp = timestamp;
    this.build = build;
    this.version = version;
    this.count = count;
    this.vendor = vendor;
    this.user = user;
    this.machine = machine;
  }

  public String getProductCode() {
    return productCode;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getBuild() {
    return build;
  }

  public String getVersion() {
    return version;
  }

  public int getCount() {
    return count;
  }

  public String getVendor() {
    return vendor;
  }

  public String getUser() {
    return user;
  }

  public String getMachine() {
    return machine;
  }
}
