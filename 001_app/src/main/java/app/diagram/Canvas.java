package app.diagram;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;

/**
 * The view: a Swing component that shows a Document at a zoom around a centre point in world
 * coordinates, with extra items painted over the graph and drawables drawn on top.
 */
public class Canvas extends JComponent implements app.anim.ModelListener
{
  private Document document;
  private double zoom = 1.0;
  private double centerX;
  private double centerY;
  private final List items = new ArrayList();
  private final List drawables = new ArrayList();
  private final Renderer renderer = new Renderer();
  private boolean gridEnabled;
  private double gridSpacing = 20;

  /**
   * How repaints reach the screen: immediate repaints are painted at once, others are queued.
   */
  public static class Renderer
  {
    private boolean immediate;

    public boolean isImmediate()
    {
      return immediate;
    }

    public void setImmediate(boolean immediate)
    {
      this.immediate = immediate;
    }
  }

  public Canvas()
  {
    this(new Document());
  }

  public Canvas(Document document)
  {
    setDocument(document);
    setPreferredSize(new Dimension(400, 300));
    setOpaque(true);
  }

  public Document getGraph()
  {
    return document;
  }

  public void setDocument(Document document)
  {
    if (this.document != null) {
      this.document.removeView(this);
    }
    this.document = document;
    document.addView(this);
    refresh();
  }

  public double toWorldX(int viewX)
  {
    return centerX + (viewX - getWidth() / 2.0) / zoom;
  }

  public double toWorldY(int viewY)
  {
    return centerY + (viewY - getHeight() / 2.0) / zoom;
  }

  public int toViewX(double worldX)
  {
    return (int) Math.round((worldX - centerX) * zoom + getWidth() / 2.0);
  }

  public int toViewY(double worldY)
  {
    return (int) Math.round((worldY - centerY) * zoom + getHeight() / 2.0);
  }

  public double getZoom()
  {
    return zoom;
  }

  public void setZoom(double zoom)
  {
    this.zoom = zoom;
    refresh();
  }

  public Point2D getCenter()
  {
    return new Point2D.Double(centerX, centerY);
  }

  public void setCenter(double x, double y)
  {
    centerX = x;
    centerY = y;
    refresh();
  }

  /**
   * The world point shown at the upper left corner.
   */
  public Point2D getViewPosition()
  {
    return new Point2D.Double(toWorldX(0), toWorldY(0));
  }

  public void setViewPosition(double x, double y)
  {
    setCenter(x + getWidth() / 2.0 / zoom, y + getHeight() / 2.0 / zoom);
  }

  /**
   * Zooms and centres so that the whole document fits, with a margin.
   */
  public void fitContent()
  {
    Rectangle r = document.getBoundingBox();
    if (r.width < 0 || getWidth() <= 0) {
      return;
    }
    app.anim.Animator.play(new ViewAnimation(this,
        Math.min(getWidth() / (r.width + 40.0), getHeight() / (r.height + 40.0)),
        new Point2D.Double(r.getCenterX(), r.getCenterY())));
  }

  /**
   * Drags an end of an edge to the world point (x, y), moving in direction (dx, dy): the end is
   * clipped to its node's outline, and the bends next to it are lined up with it again.
   */
  public void moveEdgeEnd(app.reflect.GraphEdge edge, boolean source, double x, double y, double dx, double dy)
  {
    GraphicItem item = document.getItem(edge);
    Overlay node = source ? item.getSourceNode() : item.getTargetNode();
    DragConstraint constraint = new DragConstraint(document, true, source);
    constraint.anchor = edge;
    app.geom.Offset end = constraint.hitTest(new app.layout.Direction(node.getX(), node.getY(), node.getWidth(),
        node.getHeight()), x - node.getCenterX(), y - node.getCenterY(), dx, dy);
    Port port = source ? item.getSourcePort() : item.getTargetPort();
    if (end != null) {
      port.setLocation(end.x, end.y);
    } else {
      port.setLocation(x - node.getCenterX(), y - node.getCenterY());
    }
    Snapper.snap(this, item, source);
    refresh();
  }

  public Component getComponent()
  {
    return this;
  }

  public void addOverlay(Paintable item)
  {
    items.add(item);
    refresh();
  }

  public void removeOverlay(Paintable item)
  {
    items.remove(item);
    refresh();
  }

  public Collection getOverlays()
  {
    return new ArrayList(items);
  }

  void addDrawable(Drawable d)
  {
    drawables.add(d);
    refresh();
  }

  void removeDrawable(Drawable d)
  {
    drawables.remove(d);
    refresh();
  }

  public Renderer getRenderer()
  {
    return renderer;
  }

  public boolean isGridEnabled()
  {
    return gridEnabled;
  }

  public void setGridEnabled(boolean enabled)
  {
    gridEnabled = enabled;
    refresh();
  }

  public double getGridSpacing()
  {
    return gridSpacing;
  }

  public void setGridSpacing(double spacing)
  {
    gridSpacing = spacing;
    refresh();
  }

  public void refresh()
  {
    repaint();
  }

  public void update()
  {
    refresh();
  }

  /**
   * Repaints the part of the view that shows the given world area.
   */
  public void repaintArea(double x, double y, double w, double h)
  {
    int vx = toViewX(x) - 1;
    int vy = toViewY(y) - 1;
    int vw = (int) Math.ceil(w * zoom) + 2;
    int vh = (int) Math.ceil(h * zoom) + 2;
    if (renderer.isImmediate() && isShowing()) {
      paintImmediately(vx, vy, vw, vh);
    } else {
      repaint(vx, vy, vw, vh);
    }
  }

  public AffineTransform getWorldTransform()
  {
    AffineTransform t = new AffineTransform();
    t.translate(getWidth() / 2.0, getHeight() / 2.0);
    t.scale(zoom, zoom);
    t.translate(-centerX, -centerY);
    return t;
  }

  protected void paintComponent(Graphics graphics)
  {
    Graphics2D g = (Graphics2D) graphics.create();
    g.setColor(Color.white);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.transform(getWorldTransform());
    if (gridEnabled && gridSpacing * zoom >= 4) {
      g.setColor(Color.lightGray);
      double left = Math.floor(toWorldX(0) / gridSpacing) * gridSpacing;
      double top = Math.floor(toWorldY(0) / gridSpacing) * gridSpacing;
      for (double gx = left; gx <= toWorldX(getWidth()); gx += gridSpacing) {
        for (double gy = top; gy <= toWorldY(getHeight()); gy += gridSpacing) {
          g.fill(new java.awt.geom.Rectangle2D.Double(gx - 0.5 / zoom, gy - 0.5 / zoom, 1 / zoom, 1 / zoom));
        }
      }
    }
    document.getViewDrawable(this).paint(g);
    for (int i = 0; i < items.size(); i++) {
      ((Paintable) items.get(i)).paint(g);
    }
    for (int i = 0; i < drawables.size(); i++) {
      ((Drawable) drawables.get(i)).draw(g);
    }
    g.dispose();
  }

  public void onAnimationFrame()
  {
    refresh();
  }

  public void onAnimationEnd()
  {
    refresh();
  }
}
