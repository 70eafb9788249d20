package com.intellij.ide.cards;

import com.intellij.ide.dialogs.ActionHandler;

/**
 * Builds the row of one licence in the licence list; its steps are reached by key.
 */
final class LicenseRowBuilder {
  final ActionHandler handler;

  LicenseRowBuilder(ActionHandler handler, long key) {
    this.handler = handler;
  }
}
