package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import app.reflect.TreeNode;

/**
 * Draws a node: a rounded box with a label, at a position and size in world coordinates.
 */
public class Overlay
{
  /**
   * Always false; code that reads it takes its normal path.
   */
  static boolean legacyMode = false;

  double x;
  double y;
  double width = 60;
  double height = 30;
  private String label = "";
  private Color fillColor = new Color(255, 204, 0);
  private boolean selected;
  TreeNode node;
  Document document;
  private app.graph.tree.GroupNodeState groupNodeState;

  public Overlay()
  {
  }

  public Overlay(Overlay other)
  {
    x = other.x;
    y = other.y;
    width = other.width;
    height = other.height;
    label = other.label;
    fillColor = other.fillColor;
  }

  public Overlay createCopy()
  {
    return new Overlay(this);
  }

  public TreeNode getNode()
  {
    return node;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public double getWidth()
  {
    return width;
  }

  public double getHeight()
  {
    return height;
  }

  public double getCenterX()
  {
    return x + width / 2;
  }

  public double getCenterY()
  {
    return y + height / 2;
  }

  public double getBoundsX()
  {
    return x;
  }

  public double getBoundsY()
  {
    return y;
  }

  public double getBoundsWidth()
  {
    return width;
  }

  public double getBoundsHeight()
  {
    return height;
  }

  /**
   * Moves the upper left corner to (x, y).
   */
  public void setLocation(double x, double y)
  {
    repaint();
    this.x = x;
    this.y = y;
    repaint();
  }

  public void setCenter(double cx, double cy)
  {
    setLocation(cx - width / 2, cy - height / 2);
  }

  public void setSize(double width, double height)
  {
    repaint();
    this.width = width;
    this.height = height;
    repaint();
  }

  public void setFrame(double x, double y, double width, double height)
  {
    repaint();
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    repaint();
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(String label)
  {
    this.label = label;
    repaint();
  }

  public Color getFillColor()
  {
    return fillColor;
  }

  public void setFillColor(Color color)
  {
    fillColor = color;
    repaint();
  }

  /**
   * The group state of a group node's drawing; null for other nodes.
   */
  public app.graph.tree.GroupNodeState getGroupNodeState()
  {
    return groupNodeState;
  }

  public void setGroupNodeState(app.graph.tree.GroupNodeState state)
  {
    groupNodeState = state;
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
    repaint();
  }

  public boolean contains(double px, double py)
  {
    return px >= x && px <= x + width && py >= y && py <= y + height;
  }

  /**
   * Finds where the segment from (x0, y0) to (x1, y1) crosses the outline, when exactly one end lies
   * inside. The crossing is found by halving the segment and stored in result.
   */
  public boolean findIntersection(double x0, double y0, double x1, double y1, Point2D result)
  {
    boolean in0 = contains(x0, y0);
    if (in0 == contains(x1, y1)) {
      return false;
    }
    double ix = in0 ? x0 : x1, iy = in0 ? y0 : y1;
    double ox = in0 ? x1 : x0, oy = in0 ? y1 : y0;
    for (int i = 0; i < 40; i++) {
      double mx = (ix + ox) / 2, my = (iy + oy) / 2;
      if (contains(mx, my)) {
        ix = mx;
        iy = my;
      } else {
        ox = mx;
        oy = my;
      }
    }
    result.setLocation((ix + ox) / 2, (iy + oy) / 2);
    return true;
  }

  /**
   * Adds the node box to r; r with a negative width counts as empty and is replaced.
   */
  public void calcBounds(Rectangle2D r)
  {
    if (r.getWidth() < 0 || r.getHeight() < 0) {
      r.setFrame(x, y, width, height);
    } else {
      r.add(new Rectangle2D.Double(x, y, width, height));
    }
  }

  public void paint(Graphics2D g)
  {
    RoundRectangle2D.Double box = new RoundRectangle2D.Double(x, y, width, height, 8, 8);
    g.setColor(fillColor);
    g.fill(box);
    g.setColor(Color.black);
    g.setStroke(new BasicStroke(selected ? 2.5f : 1f));
    g.draw(box);
    if (label != null && label.length() > 0) {
      FontMetrics fm = g.getFontMetrics();
      float tx = (float) (getCenterX() - fm.stringWidth(label) / 2.0);
      float ty = (float) (getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0);
      g.drawString(label, tx, ty);
    }
  }

  protected void repaint()
  {
    if (document != null) {
      document.repaint(new Rectangle2D.Double(x - 3, y - 3, width + 6, height + 6));
    }
  }
}
