package app.graph.tree;

import java.awt.geom.Rectangle2D;

import app.diagram.DiagramGraph;
import app.diagram.Overlay;
import app.reflect.TreeNode;
import app.util.DataProviderAdapter;

/**
 * The smallest size of each group node: its current drawn size.
 */
class GroupSizeMap extends DataProviderAdapter
{
  private final DiagramGraph graph;

  GroupSizeMap(DiagramGraph graph)
  {
    this.graph = graph;
  }

  public Object get(Object node)
  {
    Overlay o = graph.getOverlay((TreeNode) node);
    return o == null ? null : new Rectangle2D.Double(0, 0, o.getWidth(), o.getHeight());
  }
}
