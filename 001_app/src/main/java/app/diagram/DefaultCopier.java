package app.diagram;

import java.util.Map;

import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.TreeNode;
import app.util.GraphCopier;

/**
 * Copies nodes and edges; between documents the drawing objects are copied with them.
 */
class DefaultCopier implements GraphCopier
{
  public TreeNode transformNode(GraphNode target, TreeNode original)
  {
    if (target instanceof Document && original.getGraph() instanceof Document) {
      Overlay o = ((Document) original.getGraph()).getOverlay(original);
      return ((Document) target).createNode(o.createCopy());
    }
    return target.createNode();
  }

  public GraphEdge transformEdge(GraphNode target, TreeNode source, TreeNode targetNode, GraphEdge original)
  {
    GraphEdge copy = target.createEdge(source, targetNode);
    if (target instanceof Document && original.getSource().getGraph() instanceof Document) {
      GraphicItem from = ((Document) original.getSource().getGraph()).getItem(original);
      GraphicItem to = ((Document) target).getItem(copy);
      for (int i = 0; i < from.bendCount(); i++) {
        to.addBend(from.getBend(i).getX(), from.getBend(i).getY());
      }
    }
    return copy;
  }

  public GraphNode createGraph()
  {
    return new Document();
  }

  public void mirror(GraphNode source, GraphNode target)
  {
  }

  public void mirrorWithMaps(GraphNode source, GraphNode target, Map nodeMap, Map edgeMap)
  {
  }
}
