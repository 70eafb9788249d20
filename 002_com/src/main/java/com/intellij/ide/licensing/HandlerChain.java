package com.intellij.ide.licensing;

/**
 * JSON walk state that hands each value on to a chain of receivers.
 */
public final class HandlerChain implements JsonHandler {
  final CallContext[] handlers;
  final CallContext context;

  public HandlerChain(CallContext[] handlers, long key, CallContext context) {
    this.handlers = handlers;
    this.context = context;
  }
}
