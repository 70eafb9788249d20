package com.intellij.ide.dialogs;

/**
 * The account state of a trial page: its endpoint, session and product.
 */
public class A {
  final com.intellij.ide.x.S.Y endpoint;
  final W session;
  final com.intellij.ide.x.f context;

  public A(com.intellij.ide.x.S.Y endpoint, W session, com.intellij.ide.x.f context, long key) {
    this.endpoint = endpoint;
    this.session = session;
    this.context = context;
  }
}
