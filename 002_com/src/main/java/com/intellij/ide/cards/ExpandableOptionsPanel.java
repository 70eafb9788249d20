package com.intellij.ide.cards;

import com.intellij.ide.remote.session.OptionsModel;
import com.intellij.ide.x.q.l.j;

import javax.swing.JPanel;
import java.awt.BorderLayout;

/**
 * The folded extra options of the options card: the licensing pages' expandable options panel
 * ({@code com.intellij.ide.x.q.l.f}) under the name the options card uses.
 */
final class ExpandableOptionsPanel extends JPanel {
  ExpandableOptionsPanel(SettingsPanel2 owner, long key, OptionsModel model) {
    super(new BorderLayout());
    setOpaque(false);
    add(j.optionsPanel(owner, key, model), BorderLayout.CENTER);
  }
}
