package com.intellij.ide.x.q.l;

import com.intellij.ui.components.JBPanel;

/**
 * The panel that owns the options panels of a licensing page (the options card,
 * {@code com.intellij.ide.cards.SettingsPanel2}).
 */
public interface j {
  void revalidate();

  void repaint();

  /** The expandable options panel {@link f} of the given owner. */
  static JBPanel<?> optionsPanel(j owner, long key, com.intellij.ide.remote.session.z optionsModel) {
    return new f(owner, key, optionsModel);
  }
}
