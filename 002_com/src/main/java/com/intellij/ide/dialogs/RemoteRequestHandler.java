package com.intellij.ide.dialogs;

import com.intellij.ide.accessibility.RemoteEndpoint;
import com.intellij.ide.remote.ClientContext;

/**
 * Sends the account service's requests of a card's model; its calls are reached by key.
 */
public class RemoteRequestHandler {
  final RemoteEndpoint endpoint;
  final ClientSession session;
  final ClientContext context;

  public RemoteRequestHandler(RemoteEndpoint endpoint, ClientSession session, ClientContext context, long key) {
    this.endpoint = endpoint;
    this.session = session;
    this.context = context;
  }
}
