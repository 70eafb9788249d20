package com.intellij.ide.cards;

import com.intellij.util.ui.JBEmptyBorder;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Shows the separators around the licence list only while its scroll bar is shown.
 */
final class SeparatorResizeListener extends ComponentAdapter {
  final LicenseAgreementPanel panel;
  final JSeparator topSeparator;
  final JSeparator bottomSeparator;
  final JScrollPane scrollPane;
  final JBEmptyBorder topPaddingBorder;
  final JComponent component;

  SeparatorResizeListener(LicenseAgreementPanel panel, JSeparator topSeparator, JSeparator bottomSeparator,
                          JScrollPane scrollPane, JBEmptyBorder topPaddingBorder, JComponent component) {
    this.panel = panel;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.scrollPane = scrollPane;
    this.topPaddingBorder = topPaddingBorder;
    this.component = component;
  }

  private void update() {
    boolean visible = scrollPane.getVerticalScrollBar().isVisible();
    topSeparator.setVisible(visible);
    bottomSeparator.setVisible(visible);
    scrollPane.setViewportBorder(visible ? topPaddingBorder : null);
    panel.revalidate();
  }

  @Override
  public void componentShown(ComponentEvent e) {
    update();
  }

  @Override
  public void componentHidden(ComponentEvent e) {
    update();
  }
}
