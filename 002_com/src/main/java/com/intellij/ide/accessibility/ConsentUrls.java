package com.intellij.ide.accessibility;

import java.io.IOException;

/**
 * Where the privacy policy is published; it is asked for when the link is clicked.
 */
final class ConsentUrls {
  private static volatile String privacyPolicyUrl;

  private ConsentUrls() {
  }

  static String getPrivacyPolicyUrl(int keyHigh, char keyMiddle, char keyLow) throws IOException {
    String url = privacyPolicyUrl;
    if (url == null) {
      throw new IOException("privacy policy address is not known");
    }
    return url;
  }
}
