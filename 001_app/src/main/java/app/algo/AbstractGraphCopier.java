package app.algo;

import java.util.HashMap;
import java.util.Map;

import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;
import app.reflect.TreeNode;

/**
 * Base of graph copiers: holds the copy factory and runs its steps.
 */
public abstract class AbstractGraphCopier
{
  private final CopyFactory factory;

  protected AbstractGraphCopier(CopyFactory factory)
  {
    this.factory = factory;
  }

  public CopyFactory getCopyFactory()
  {
    return factory;
  }

  protected abstract NodeCursor getNodesToCopy(GraphNode graph);

  protected abstract EdgeCursor getEdgesToCopy(GraphNode graph);

  protected void preCopy(CopyFactory factory, GraphNode source, GraphNode target)
  {
    factory.mirror(source, target);
  }

  protected TreeNode copyNode(CopyFactory factory, GraphNode target, TreeNode node)
  {
    return factory.transformNode(target, node);
  }

  protected GraphEdge copyEdge(CopyFactory factory, GraphNode target, TreeNode source, TreeNode targetNode, GraphEdge edge)
  {
    return factory.transformEdge(target, source, targetNode, edge);
  }

  protected void postCopy(CopyFactory factory, GraphNode source, GraphNode target, Map nodeMap, Map edgeMap)
  {
    factory.mirrorWithMaps(source, target, nodeMap, edgeMap);
  }

  protected Map createNodeMap()
  {
    return new HashMap();
  }

  protected Map createEdgeMap()
  {
    return new HashMap();
  }
}
