package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * Feedback while something is dragged over a view: a cross hair at the pointer.
 */
public class OverlayDragAction
{
  private boolean active = true;
  private double x;
  private double y;
  private final Drawable feedback = new Drawable()
  {
    public void draw(Graphics2D g)
    {
      paint(g);
    }

    public void paint(Graphics2D g)
    {
      g.setColor(Color.gray);
      g.draw(new Line2D.Double(x - 8, y, x + 8, y));
      g.draw(new Line2D.Double(x, y - 8, x, y + 8));
    }

    public Rectangle getBounds()
    {
      return new Rectangle((int) x - 9, (int) y - 9, 18, 18);
    }
  };

  Drawable getFeedbackDrawable()
  {
    return feedback;
  }

  /**
   * Moves the feedback to (x, y) and repaints the view.
   */
  void updateFeedback(Canvas view, double x, double y, Drawable feedback)
  {
    this.x = x;
    this.y = y;
    view.refresh();
  }

  public boolean isActive()
  {
    return active;
  }

  public void setActive(boolean active)
  {
    this.active = active;
  }
}
