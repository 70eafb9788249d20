package com.intellij.ide.remote.session;

import javax.swing.AbstractAction;
import java.awt.event.ActionEvent;

/**
 * Opens the proxy settings.
 */
final class ReplyAction extends AbstractAction {
  final CodeWithMeSettings settings;

  ReplyAction(CodeWithMeSettings settings, String text) {
    super(text);
    this.settings = settings;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    settings.editHttpSettings(0, (char) 0, (char) 0, null);
  }
}
