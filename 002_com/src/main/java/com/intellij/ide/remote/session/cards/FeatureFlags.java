package com.intellij.ide.remote.session.cards;

import com.intellij.ide.remote.session.ClientSettings;
import com.intellij.ui.components.JBPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the card wrapper: keeps the model and lays the card out, with the flow flags the wrapper reads.
 */
abstract class FeatureFlags<T extends ClientSettings> extends JBPanel<FeatureFlags<T>> {
  private static boolean flowFlag;
  private static boolean checkFlag;

  @NotNull final T model;

  FeatureFlags(@NotNull T model, long key) {
    this.model = model;
  }

  abstract void initLayout(long key);

  static boolean flowFlag() {
    return flowFlag;
  }

  static boolean checkFlag() {
    return checkFlag;
  }
}
