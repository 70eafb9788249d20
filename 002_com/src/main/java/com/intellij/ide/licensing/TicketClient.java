package com.intellij.ide.licensing;

/**
 * Licence source that asks a ticket service.
 */
public class TicketClient implements ComponentHandle<Object>, TicketService {
  final Backend owner;
  final RuntimeFlags flags;

  public TicketClient(Backend owner, int keyHigh, char keyMid, char keyLow, RuntimeFlags flags) {
    this.owner = owner;
    this.flags = flags;
  }
}
