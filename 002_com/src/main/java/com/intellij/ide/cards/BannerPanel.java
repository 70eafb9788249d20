package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ClientSettings;
import com.intellij.ui.components.JBPanel;

import javax.swing.JPanel;
import java.awt.BorderLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the cards with a header: it puts the card's content panel in place and keeps the model.
 */
abstract class BannerPanel<T extends ClientSettings> extends JBPanel<BannerPanel<T>> {
  @NotNull final T model;
  final String title;
  private boolean backButton;
  private boolean built;

  BannerPanel(long key, @NotNull T model) {
    this((int)(key >>> 32), (char)(key << 32 >>> 48), model, null, (char)(key << 48 >>> 48));
  }

  BannerPanel(int keyHigh, char keyMid, @NotNull T model, String title, char keyLow) {
    super(new BorderLayout());
    this.model = model;
    this.title = title;
  }

  @NotNull
  abstract JPanel createContentPanel(long key);

  int getTabIndex(long key) {
    return 0;
  }

  protected boolean isHeaderVisible() {
    return false;
  }

  void setBackButton(boolean visible) {
    backButton = visible;
  }

  boolean hasBackButton() {
    return backButton;
  }

  @Override
  public void addNotify() {
    if (!built) {
      built = true;
      add(createContentPanel(0L), BorderLayout.CENTER);
    }
    super.addNotify();
  }
}
