// Stand-in for the host IDE platform's FusInputEvent: the input event a usage record names.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.AWTEvent;

public final class FusInputEvent {
  private final AWTEvent event;

  private FusInputEvent(AWTEvent event) {
    this.event = event;
  }

  public static FusInputEvent from(AWTEvent event) {
    return event == null ? null : new FusInputEvent(event);
  }
}
