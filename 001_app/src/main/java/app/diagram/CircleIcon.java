/*
 * Paints a 16-by-16 icon: a white square inset by one pixel, with a black antialiased disc inset
 * by two pixels, drawn on a copy of the caller's graphics.
 */
package app.diagram;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class CircleIcon implements Icon
{
  private final DiagramActions actions;
  
  CircleIcon(final DiagramActions actions)
  {
    this.actions = actions;
  }
  
  public void paintIcon(final Component component, final Graphics graphics, final int x, final int y) {
    // Drawing on a copy keeps the color and the antialiasing hint out of the caller's graphics,
    // and dispose releases the copy.
    final Graphics g = graphics.create();
    g.setColor(Color.white);
    g.fillRect(x + 1, y + 1, 14, 14);
    g.setColor(Color.black);
    final Graphics2D g2 = (Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.fillOval(x + 2, y + 2, 12, 12);
    g.dispose();
  }
  
  public int getIconWidth() {
    return 16;
  }
  
  public int getIconHeight() {
    return 16;
  }
}
