package com.intellij.ide.cards;

import com.intellij.ide.IdeBundle;

/**
 * Messages of the licence dialog's cards.
 */
final class SessionBundle {
  private SessionBundle() {
  }

  static String message(String key, Object... params) {
    return IdeBundle.message(key, params);
  }
}
