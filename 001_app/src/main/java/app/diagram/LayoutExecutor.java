package app.diagram;

import java.util.HashMap;
import java.util.Map;

import app.geom.Offset;
import app.layout.Direction;
import app.layout.Layout;
import app.layout.LayoutGraph;
import app.layout.Route;
import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.NodeCursor;
import app.reflect.TreeNode;

/**
 * Runs layouters on the document of a view and shows the result, animated (a Connector morph of
 * the view) or at once.
 */
public class LayoutExecutor
{
  /**
   * How results are shown.
   */
  public static class Options
  {
    private boolean animated = true;
    private boolean smooth = true;
    private long duration = 300;

    public boolean isAnimated()
    {
      return animated;
    }

    public void setAnimated(boolean animated)
    {
      this.animated = animated;
    }

    public boolean isSmooth()
    {
      return smooth;
    }

    public void setSmooth(boolean smooth)
    {
      this.smooth = smooth;
    }

    public long getDuration()
    {
      return duration;
    }

    public void setDuration(long duration)
    {
      this.duration = duration;
    }
  }

  private final Options options = new Options();
  private final Map services = new HashMap();

  public Options getOptions()
  {
    return options;
  }

  Map getServices()
  {
    return services;
  }

  /**
   * Makes a service (such as a DocumentObserver) available to the layout runs.
   */
  public void addService(Class type, Object service)
  {
    services.put(type, service);
  }

  /**
   * Lays out the view's document, then tells listener (may be null) and runs done (may be null).
   */
  public void doLayout(DiagramView view, app.layout.Layouter layouter, LayoutListener listener, Runnable done)
  {
    new NotifyingTask(this, view, view.getGraph(), layouter, true, listener, done).run();
  }

  app.render.SelectableNode createPlayer()
  {
    return new app.render.SelectableNode();
  }

  /**
   * The morph from the current drawing to result, or null when results are not animated.
   */
  app.render.Effect createEffect(DiagramView view, Document document, final Layout result)
  {
    if (!options.isAnimated() || result == null) {
      return null;
    }
    final Connector connector = new Connector(view.getCanvas(), result);
    connector.setDuration(options.getDuration());
    return new app.render.Effect()
    {
      public void setProgress(double t)
      {
        connector.setProgress(t);
      }

      public long getDuration()
      {
        return connector.getDuration();
      }
    };
  }

  /**
   * Moves every node and edge of document to its place in result.
   */
  void applyResult(Document document, Layout result)
  {
    if (result == null) {
      return;
    }
    for (NodeCursor c = document.nodeCursor(); c.isValid(); c.advance()) {
      Direction box = result.getNodeLayout(c.current());
      if (box != null) {
        document.getOverlay(c.current()).setFrame(box.getX(), box.getY(), box.getWidth(), box.getHeight());
      }
    }
    for (EdgeCursor c = document.edgeCursor(); c.isValid(); c.advance()) {
      applyRoute(document.getItem(c.current()), result.getRoute(c.current()));
    }
  }

  static void applyRoute(GraphicItem item, Route route)
  {
    item.clearBends();
    for (int i = 0; i < route.pointCount(); i++) {
      Offset p = route.getPoint(i);
      item.addBend(p.x, p.y);
    }
    item.getSourcePort().setLocation(route.getSourceOffset().x, route.getSourceOffset().y);
    item.getTargetPort().setLocation(route.getTargetOffset().x, route.getTargetOffset().y);
  }

  /**
   * A layout graph over the document, holding the document's current drawing.
   */
  LayoutGraph createLayoutGraph(Document document)
  {
    Layout layout = new Layout();
    for (NodeCursor c = document.nodeCursor(); c.isValid(); c.advance()) {
      Overlay o = document.getOverlay(c.current());
      layout.setNodeLayout(c.current(), new Direction(o.getX(), o.getY(), o.getWidth(), o.getHeight()));
    }
    for (EdgeCursor c = document.edgeCursor(); c.isValid(); c.advance()) {
      GraphicItem item = document.getItem(c.current());
      Route route = layout.getRoute(c.current());
      for (int i = 0; i < item.bendCount(); i++) {
        route.addPoint(item.getBend(i).getX(), item.getBend(i).getY());
      }
      route.setSourceOffset(new Offset(item.getSourcePort().getX(), item.getSourcePort().getY()));
      route.setTargetOffset(new Offset(item.getTargetPort().getX(), item.getTargetPort().getY()));
    }
    return new LayoutGraph(document, layout);
  }
}
