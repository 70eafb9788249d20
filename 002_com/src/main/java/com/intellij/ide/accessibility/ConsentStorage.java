package com.intellij.ide.accessibility;

import com.intellij.ide.gdpr.Consent;

/**
 * Keeps the consent the host is asked for.
 */
final class ConsentStorage {
  private static volatile Consent consent;

  private ConsentStorage() {
  }

  static Consent loadConsent(int keyHigh, char keyMiddle, char keyLow) {
    return consent;
  }

  static void saveConsent(Consent value) {
    consent = value;
  }
}
