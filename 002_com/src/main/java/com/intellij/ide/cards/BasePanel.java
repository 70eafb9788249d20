package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ClientSettings;
import com.intellij.ui.components.JBPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the licence-list card: keeps the controller and is told when it changed.
 */
abstract class BasePanel<T extends ClientSettings> extends JBPanel<BasePanel<T>> implements CardFlags {
  @NotNull final T controller;

  BasePanel(int keyHigh, char keyMid, char keyLow, @NotNull T controller) {
    this.controller = controller;
  }

  abstract void onUpdate(long key);
}
