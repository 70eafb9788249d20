package com.intellij.ide.accessibility;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;

import java.util.List;

/**
 * Keeps the consent the host is asked for: the user's last choice, else the first of the host's consents.
 */
final class ConsentStorage {
  private static volatile Consent consent;

  private ConsentStorage() {
  }

  static Consent loadConsent(int keyHigh, char keyMiddle, char keyLow) {
    Consent saved = consent;
    if (saved != null) {
      return saved;
    }
    List<Consent> consents = ConsentOptions.getInstance().getConsents();
    return consents.isEmpty() ? null : consents.get(0);
  }

  static void saveConsent(Consent value) {
    consent = value;
  }
}
