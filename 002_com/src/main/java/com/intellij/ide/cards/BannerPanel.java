package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ClientSettings;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import javax.swing.JLabel;
import javax.swing.JPanel;
import java.awt.BorderLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the cards with a header: it lays out the header (the title, below the back button of the step that hosts
 * the card), puts the card's content panel in place with the key it was given and keeps the model.
 */
abstract class BannerPanel<T extends ClientSettings> extends JBPanel<BannerPanel<T>> implements CardFlags {
  @NotNull final T model;
  final String title;
  private final long key;
  private boolean backButton;
  private boolean built;

  BannerPanel(long key, @NotNull T model) {
    this((int)(key >>> 32), (char)(key << 32 >>> 48), model, null, (char)(key << 48 >>> 48));
  }

  BannerPanel(int keyHigh, char keyMid, @NotNull T model, String title, char keyLow) {
    super(new BorderLayout());
    this.model = model;
    this.title = title;
    this.key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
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
    JPanel content = null;
    if (!built) {
      built = true;
      if (isHeaderVisible() || title != null) {
        // The back button of the hosting step stands above the card: the header then needs no top gap of its own.
        JLabel header = new JLabel(title);
        header.setFont(JBFont.h1());
        header.setBorder(JBUI.Borders.empty(hasBackButton() ? 0 : 20, 40, 10, 40));
        add(header, BorderLayout.NORTH);
      }
      content = createContentPanel(key);
      add(content, BorderLayout.CENTER);
    }
    super.addNotify();
    int tabIndex = content == null ? -1 : getTabIndex(key);
    if (tabIndex >= 0 && tabIndex < content.getComponentCount()) {
      content.getComponent(tabIndex).requestFocusInWindow();
    }
  }
}
