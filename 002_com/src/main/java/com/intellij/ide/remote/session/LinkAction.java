package com.intellij.ide.remote.session;

import com.intellij.ide.BrowserUtil;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import java.awt.event.ActionEvent;

/**
 * A link of a session model: opens its address in the browser.
 */
public class LinkAction extends AbstractAction {
  private final String url;

  public LinkAction(String text, Icon icon, long key, String url) {
    super(text, icon);
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    BrowserUtil.browse(url);
  }
}
