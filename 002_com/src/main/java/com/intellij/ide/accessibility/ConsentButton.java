package com.intellij.ide.accessibility;

import javax.swing.JButton;

/**
 * An icon button of a sign-in provider.
 */
final class ConsentButton extends JButton {
  final ConsentPanel panel;

  ConsentButton(ConsentPanel panel) {
    this.panel = panel;
    setBorderPainted(false);
    setFocusPainted(false);
  }
}
