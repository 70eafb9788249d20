package com.intellij.ide.accessibility;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import java.awt.BorderLayout;

/**
 * Shows one consent with a check box and saves the choice.
 */
final class ConsentController extends JPanel {
  private final Consent consent;
  private final JCheckBox checkBox;

  ConsentController(long key, Consent consent) {
    super(new BorderLayout());
    this.consent = consent;
    checkBox = new JCheckBox(consent.getName(), consent.isAccepted());
    checkBox.setToolTipText(consent.getText());
    checkBox.setOpaque(false);
    setOpaque(false);
    add(checkBox, BorderLayout.CENTER);
  }

  void save(long key) {
    ConsentStorage.saveConsent(new Consent(consent.getId(), consent.getName(), consent.getText(), checkBox.isSelected()));
  }
}
