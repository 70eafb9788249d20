package com.intellij.ide.remote.session;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;
import java.awt.event.ActionEvent;

/**
 * Starts the activation; the action is disabled while it runs.
 */
final class EnableAction extends AbstractAction {
  final CodeWithMeSettings settings;

  EnableAction(CodeWithMeSettings settings, String text) {
    super(text);
    this.settings = settings;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    settings.startSession(() -> setEnabled(false), () -> SwingUtilities.invokeLater(() -> setEnabled(true)), 0L);
  }
}
