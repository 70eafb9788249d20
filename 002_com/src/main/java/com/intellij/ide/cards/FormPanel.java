package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ClientSettings;
import com.intellij.ui.components.JBPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the form card: keeps the controller; {@link #refresh} is called when the form's text changed.
 */
abstract class FormPanel<T extends ClientSettings> extends JBPanel<FormPanel<T>> {
  @NotNull final T controller;

  FormPanel(@NotNull T controller, long key) {
    this.controller = controller;
  }

  abstract void refresh(long key);
}
