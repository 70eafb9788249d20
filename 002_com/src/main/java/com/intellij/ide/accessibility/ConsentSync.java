package com.intellij.ide.accessibility;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.List;

/**
 * Once the contact details are entered, hands the consent chosen on the panel to the host's consent list in the
 * background; the sign-in attempt keeps the job so that a reset can drop it.
 */
final class ConsentSync {
  private static final ConsentSync INSTANCE = new ConsentSync();

  static ConsentSync getInstance(int keyHigh, char keyMiddle, char keyLow) {
    return INSTANCE;
  }

  void schedule(long key) {
    Consent consent = ConsentStorage.loadConsent((int) (key >>> 32), (char) (key << 32 >>> 48), (char) (key << 48 >>> 48));
    if (consent == null) {
      return;
    }
    ConsentSession.getInstance((int) (key >>> 32), (char) (key << 32 >>> 48), (char) (key << 48 >>> 48))
      .track(AppExecutorUtil.getAppExecutorService().submit(() -> ConsentOptions.getInstance().setConsents(List.of(consent))));
  }
}
