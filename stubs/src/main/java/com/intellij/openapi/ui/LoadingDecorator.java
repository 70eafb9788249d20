// Stand-in for the host IDE platform's LoadingDecorator: the component with a "loading" text shown over it.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;

public class LoadingDecorator {
  private final JLayeredPane pane = new JLayeredPane();
  private final JLabel loadingLabel = new JLabel("", SwingConstants.CENTER);

  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    pane.setLayout(new OverlayLayout(pane));
    pane.add(loadingLabel, JLayeredPane.POPUP_LAYER);
    pane.add(content, JLayeredPane.DEFAULT_LAYER);
    loadingLabel.setVisible(false);
  }

  public JComponent getComponent() {
    return pane;
  }

  public void setLoadingText(String text) {
    loadingLabel.setText(text);
  }

  public void startLoading(boolean takeSnapshot) {
    loadingLabel.setVisible(true);
  }

  public void stopLoading() {
    loadingLabel.setVisible(false);
  }
}
