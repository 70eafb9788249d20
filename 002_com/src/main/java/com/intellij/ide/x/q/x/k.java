package com.intellij.ide.x.q.x;

/**
 * Base of the licensing dialog pages: the provider of their texts and settings.
 */
abstract class k {
  final com.intellij.ide.dialogs.I provider;

  k(com.intellij.ide.dialogs.I provider, int keyHigh, char keyMid, char keyLow) {
    this.provider = provider;
  }
}
