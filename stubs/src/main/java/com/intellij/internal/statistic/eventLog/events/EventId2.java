// Stand-in for the host IDE platform's EventId2: a usage event with two values; this stand-in records nothing.
package com.intellij.internal.statistic.eventLog.events;

public class EventId2<T, U> {
  public void log(T first, U second) {
  }
}
