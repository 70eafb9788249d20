package com.intellij.ide.remote.session;

/**
 * {@link SessionInfo} under the names the session handler uses.
 */
public class SessionDetails extends SessionInfo {
  public SessionDetails(String linkUrl, String alternateLinkUrl) {
    super(linkUrl, alternateLinkUrl);
  }

  public String linkUrl() {
    return getPrimaryUrl();
  }

  public String alternateLinkUrl() {
    return getSecondaryUrl();
  }
}
