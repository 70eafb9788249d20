package com.intellij.ide.remote.session;

import javax.swing.AbstractAction;
import java.awt.event.ActionEvent;

/**
 * Opens the account page in the browser.
 */
final class InviteAction extends AbstractAction {
  final CodeWithMeSettings settings;

  InviteAction(CodeWithMeSettings settings, String text) {
    super(text);
    this.settings = settings;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    settings.openBrowser(0L);
  }
}
