package com.intellij.ide.cards;

import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.remote.session.StepModel;
import com.intellij.ui.components.JBPanel;

import javax.swing.JButton;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the step host: keeps the step model and makes its buttons.
 */
abstract class BaseStepPanel<T extends StepModel> extends JBPanel<BaseStepPanel<T>> {
  @NotNull final Provider provider;
  @NotNull final T model;

  BaseStepPanel(@NotNull Provider provider, @NotNull T model) {
    this.provider = provider;
    this.model = model;
  }

  abstract void onStateChange();

  @NotNull
  JButton createButton(String text) {
    return new JButton(text);
  }
}
