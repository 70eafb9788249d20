// Stand-in for the host IDE platform's VarargEventId: a usage event; there is no event log here to write it to.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  public void log(List<?> pairs) {
  }
}
