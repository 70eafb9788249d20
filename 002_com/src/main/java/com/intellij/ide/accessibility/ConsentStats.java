package com.intellij.ide.accessibility;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.diagnostic.Logger;

/**
 * Counts the clicks on the sign-in options.
 */
final class ConsentStats {
  private static final ConsentStats INSTANCE = new ConsentStats();
  private static final Logger LOG = Logger.getInstance(ConsentStats.class);

  static ConsentStats getInstance(int keyHigh, char keyMiddle, char keyLow) {
    return INSTANCE;
  }

  void logOptionClick(String panelId, String container, String option, long key, FusInputEvent event) {
    LOG.info(panelId + "/" + container + ": " + option);
  }
}
