package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ClientSettings;
import com.intellij.ui.components.JBPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the form card: keeps the controller; {@link #refresh} is called when the form's text changed. Inside the
 * cards, {@code FeatureFlags} names the flow flags of {@link CardFlags}.
 */
abstract class FeatureFlags<T extends ClientSettings> extends JBPanel<FeatureFlags<T>> implements CardFlags {
  @NotNull final T controller;

  FeatureFlags(@NotNull T controller, long key) {
    this.controller = controller;
  }

  abstract void refresh(long key);
}
