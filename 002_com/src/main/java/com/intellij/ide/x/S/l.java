package com.intellij.ide.x.S;

import com.intellij.ide.licensing.lX;

/**
 * A session the endpoint started, wrapped with the endpoint that owns it.
 */
public final class l implements x {
  final Q owner;
  final lX session;

  l(Q owner, lX session) {
    this.owner = owner;
    this.session = session;
  }
}
