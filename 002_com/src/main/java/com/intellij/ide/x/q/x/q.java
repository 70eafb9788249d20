package com.intellij.ide.x.q.x;

/**
 * Base of the licensing dialog pages that act for an account: the service, the product, the session and its endpoint.
 */
abstract class q extends k {
  final com.intellij.ide.x.U service;
  final com.intellij.ide.x.f context;
  final com.intellij.ide.dialogs.W session;
  final com.intellij.ide.x.S.Y endpoint;

  q(com.intellij.ide.x.U service, int keyHigh, char keyMid, char keyLow, com.intellij.ide.x.f context,
    com.intellij.ide.dialogs.W session, com.intellij.ide.x.S.Y endpoint, com.intellij.ide.dialogs.I provider) {
    super(provider, keyHigh, keyMid, keyLow);
    this.service = service;
    this.context = context;
    this.session = session;
    this.endpoint = endpoint;
  }
}
