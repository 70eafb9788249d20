package com.intellij.ide.accessibility;

/**
 * Ids of the sign-in panel's usage events.
 */
final class PrivacyEventLogger {
  static final String CONSENT_PANEL_ID = "consent.panel";
  static final String CONTAINER_DISPLAY = "display";

  private PrivacyEventLogger() {
  }
}
