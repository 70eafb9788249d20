// Stand-in for the host IDE platform's VarargEventId: a usage event; logging it keeps the last values in memory.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  private final String eventId;
  private volatile List<?> lastPairs;

  public VarargEventId(String eventId) {
    this.eventId = eventId;
  }

  public void log(List<?> pairs) {
    lastPairs = pairs;
  }

  public List<?> getLastPairs() {
    return lastPairs;
  }
}
