// Stand-in for the host IDE platform's SeparatorWithText: a line with a caption.
package com.intellij.ui;

import javax.swing.JComponent;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class SeparatorWithText extends JComponent {
  private String caption = "";
  private boolean centered;

  public void setCaption(String caption) {
    this.caption = caption == null ? "" : caption;
  }

  public void setCaptionCentered(boolean centered) {
    this.centered = centered;
  }

  @Override
  public Dimension getPreferredSize() {
    FontMetrics fm = getFontMetrics(getFont());
    return new Dimension(fm.stringWidth(caption) + 20, fm.getHeight() + 4);
  }

  @Override
  protected void paintComponent(Graphics g) {
    FontMetrics fm = g.getFontMetrics(getFont());
    int w = fm.stringWidth(caption);
    int x = centered ? (getWidth() - w) / 2 : 0;
    int y = getHeight() / 2;
    g.setColor(getForeground());
    g.drawLine(0, y, Math.max(0, x - 4), y);
    g.drawLine(x + w + 4, y, getWidth(), y);
    g.drawString(caption, x, y + fm.getAscent() / 2);
  }
}
