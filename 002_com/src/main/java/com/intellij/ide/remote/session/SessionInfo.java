package com.intellij.ide.remote.session;

/**
 * The links a session model offers.
 */
public class SessionInfo {
  private final String primaryUrl;
  private final String secondaryUrl;

  public SessionInfo(String primaryUrl, String secondaryUrl) {
    this.primaryUrl = primaryUrl;
    this.secondaryUrl = secondaryUrl;
  }

  public String getPrimaryUrl() {
    return primaryUrl;
  }

  public String getSecondaryUrl() {
    return secondaryUrl;
  }
}
