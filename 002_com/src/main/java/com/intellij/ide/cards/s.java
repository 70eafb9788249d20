package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ClientSettings;

import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * {@link BannerPanel} under the name one card uses; its content method is {@code x_4}.
 */
abstract class s<T extends ClientSettings> extends BannerPanel<T> {
  s(int keyHigh, char keyMid, @NotNull T model, String title, char keyLow) {
    super(keyHigh, keyMid, model, title, keyLow);
  }

  @NotNull
  abstract JPanel x_4(long key);

  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    return x_4(key);
  }
}
