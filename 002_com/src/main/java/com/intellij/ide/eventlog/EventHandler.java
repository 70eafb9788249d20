package com.intellij.ide.eventlog;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/**
 * One logged dialog session: where it was opened, about what, and by which input.
 */
final class EventHandler {
  final FusEventProxy proxy;
  final EventContext context;
  final EventTarget target;
  final String text;
  final FusInputEvent inputEvent;

  EventHandler(FusEventProxy proxy, EventContext context, EventTarget target, String text, int keyHigh, char keyMid,
               char keyLow, FusInputEvent inputEvent) {
    this.proxy = proxy;
    this.context = context;
    this.target = target;
    this.text = text;
    this.inputEvent = inputEvent;
  }
}
