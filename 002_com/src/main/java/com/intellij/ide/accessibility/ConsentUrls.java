package com.intellij.ide.accessibility;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;

import java.io.IOException;

/**
 * Where the privacy policy is published, as the application's info names it; it is asked for when the link is clicked.
 */
final class ConsentUrls {
  private ConsentUrls() {
  }

  static String getPrivacyPolicyUrl(int keyHigh, char keyMiddle, char keyLow) throws IOException {
    String url = ApplicationInfoImpl.getShadowInstance().getPrivacyPolicyUrl();
    if (url == null) {
      throw new IOException("privacy policy address is not known");
    }
    return url;
  }
}
