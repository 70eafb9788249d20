package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.TreeNode;

/**
 * The graph shown in a view: every node has an Overlay and every edge a GraphicItem. It knows the
 * views it is shown in, repaints them on change, and tells selection listeners about selection
 * changes.
 */
public class Document extends GraphNode implements Scene
{
  private final Map overlays = new HashMap();
  private final Map items = new HashMap();
  private final List views = new ArrayList();
  private final List selectionListeners = new ArrayList();
  private final List selectionEventListeners = new ArrayList();
  private Canvas currentView;
  private DiagramHost owner;
  private final LayerPass[] passes = {new ShapePainter(), new LabelPainter(), new SelectionPainter()};

  public Document()
  {
  }

  public TreeNode createNode()
  {
    return createNode(new Overlay());
  }

  /**
   * Creates a node drawn by the given overlay.
   */
  public TreeNode createNode(Overlay overlay)
  {
    TreeNode node = addNode();
    overlay.node = node;
    overlay.document = this;
    overlays.put(node, overlay);
    fire(app.reflect.GraphEvent.NODE_CREATION, node);
    overlay.repaint();
    return node;
  }

  public GraphEdge createEdge(TreeNode source, TreeNode target)
  {
    return createEdge(source, target, new GraphicItem());
  }

  public GraphEdge createEdge(TreeNode source, TreeNode target, GraphicItem item)
  {
    GraphEdge edge = addEdge(source, target);
    item.edge = edge;
    item.document = this;
    items.put(edge, item);
    fire(app.reflect.GraphEvent.EDGE_CREATION, edge);
    item.invalidate();
    return edge;
  }

  public void removeEdge(GraphEdge edge)
  {
    GraphicItem item = getItem(edge);
    if (item != null) {
      item.invalidate();
    }
    super.removeEdge(edge);
    items.remove(edge);
  }

  public void removeNode(TreeNode node)
  {
    Overlay overlay = getOverlay(node);
    if (overlay != null) {
      overlay.repaint();
    }
    super.removeNode(node);
    overlays.remove(node);
  }

  public Overlay getOverlay(TreeNode node)
  {
    return (Overlay) overlays.get(node);
  }

  public GraphicItem getItem(GraphEdge edge)
  {
    return (GraphicItem) items.get(edge);
  }

  public Rect boundsOf(TreeNode node)
  {
    Overlay o = getOverlay(node);
    return new Rect(o.getX(), o.getY(), o.getWidth(), o.getHeight());
  }

  /**
   * The union of all node boxes and edge areas; an empty document gives width and height -1.
   */
  public Rectangle2D getBounds()
  {
    return graphBounds();
  }

  private Rectangle2D graphBounds()
  {
    Rectangle2D.Double r = new Rectangle2D.Double(0, 0, -1, -1);
    for (int i = 0; i < nodeList.size(); i++) {
      getOverlay((TreeNode) nodeList.get(i)).calcBounds(r);
    }
    for (int i = 0; i < edgeList.size(); i++) {
      getItem((GraphEdge) edgeList.get(i)).calcBounds(r);
    }
    return r;
  }

  public Rectangle getBoundingBox()
  {
    Rectangle2D r = graphBounds();
    if (r.getWidth() < 0) {
      return new Rectangle(0, 0, -1, -1);
    }
    return r.getBounds();
  }

  public DiagramHost getOwner()
  {
    return owner;
  }

  public void setOwner(DiagramHost owner)
  {
    this.owner = owner;
  }

  void addView(Canvas view)
  {
    if (!views.contains(view)) {
      views.add(view);
    }
    if (currentView == null) {
      currentView = view;
    }
  }

  void removeView(Canvas view)
  {
    views.remove(view);
    if (currentView == view) {
      currentView = views.isEmpty() ? null : (Canvas) views.get(0);
    }
  }

  /**
   * Makes view the current view of this document.
   */
  public void render(Canvas view)
  {
    addView(view);
    currentView = view;
  }

  public Canvas getCurrentView()
  {
    return currentView;
  }

  /**
   * Repaints every view.
   */
  public void refresh()
  {
    for (int i = 0; i < views.size(); i++) {
      ((Canvas) views.get(i)).refresh();
    }
  }

  /**
   * Repaints the given world area in every view.
   */
  public void repaint(Rectangle2D area)
  {
    for (int i = 0; i < views.size(); i++) {
      ((Canvas) views.get(i)).repaintArea(area.getX(), area.getY(), area.getWidth(), area.getHeight());
    }
  }

  /**
   * A drawable of the whole document in the given view: edges first, then nodes.
   */
  public Paintable getViewDrawable(Canvas view)
  {
    return new Paintable()
    {
      public void paint(Graphics2D g)
      {
        paintGraph(g);
      }

      public Rectangle getBounds()
      {
        return getBoundingBox();
      }
    };
  }

  /**
   * The edges, then the node layers: shapes, labels, and the selection with its handles on top.
   */
  void paintGraph(Graphics2D g)
  {
    for (int i = 0; i < edgeList.size(); i++) {
      getItem((GraphEdge) edgeList.get(i)).paint(g);
    }
    for (int i = 0; i < passes.length; i++) {
      passes[i].setDocument(this);
      passes[i].render(g);
    }
  }

  public boolean isSelected(TreeNode node)
  {
    return getOverlay(node).isSelected();
  }

  public void setSelected(TreeNode node, boolean selected)
  {
    if (getOverlay(node).isSelected() != selected) {
      getOverlay(node).setSelected(selected);
      fireSelection(node);
    }
  }

  public void setSelected(GraphEdge edge, boolean selected)
  {
    if (getItem(edge).isSelected() != selected) {
      getItem(edge).setSelected(selected);
      fireSelection(edge);
    }
  }

  public void addSelectionListener(SelectionChangeListener l)
  {
    selectionListeners.add(l);
  }

  public void removeSelectionListener(SelectionChangeListener l)
  {
    selectionListeners.remove(l);
  }

  public void addSelectionListener(SelectionListener l)
  {
    selectionEventListeners.add(l);
  }

  public void removeSelectionListener(SelectionListener l)
  {
    selectionEventListeners.remove(l);
  }

  private void fireSelection(Object subject)
  {
    SelectionEvent event = new SelectionEvent(this, subject);
    for (Object l : new ArrayList(selectionListeners)) {
      ((SelectionChangeListener) l).onGraph2DSelectionEvent(event);
    }
    for (Object l : new ArrayList(selectionEventListeners)) {
      ((SelectionListener) l).onGraph2DSelectionEvent(event);
    }
  }
}
