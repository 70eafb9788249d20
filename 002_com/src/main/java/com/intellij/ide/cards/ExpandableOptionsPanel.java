package com.intellij.ide.cards;

import com.intellij.ide.remote.session.OptionsModel;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The folded extra options of the options card.
 */
final class ExpandableOptionsPanel extends JPanel {
  final SettingsPanel2 owner;
  final OptionsModel model;

  ExpandableOptionsPanel(SettingsPanel2 owner, long key, OptionsModel model) {
    this.owner = owner;
    this.model = model;
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setOpaque(false);
  }
}
