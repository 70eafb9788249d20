package com.intellij.ide.remote.session;

import javax.swing.AbstractAction;
import java.awt.event.ActionEvent;

/**
 * Starts the activation.
 */
final class EnableAction extends AbstractAction {
  final CodeWithMeSettings settings;

  EnableAction(CodeWithMeSettings settings, String text) {
    super(text);
    this.settings = settings;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    settings.startSession(null, null, 0L);
  }
}
