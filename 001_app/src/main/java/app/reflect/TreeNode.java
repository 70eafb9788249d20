package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a graph: knows its graph, its position in the graph and its edges.
 */
public class TreeNode
{
  GraphNode graph;
  int index;
  final List inList = new ArrayList();
  final List outList = new ArrayList();

  protected TreeNode(GraphNode graph)
  {
    this.graph = graph;
  }

  /**
   * Position of the node in its graph; it changes when an earlier node is removed.
   */
  public int index()
  {
    return index;
  }

  public int getId()
  {
    return index;
  }

  public GraphNode getGraph()
  {
    return graph;
  }

  public EdgeIterator inEdges()
  {
    return new EdgeIterator(new ArrayList(inList));
  }

  public EdgeIterator outEdges()
  {
    return new EdgeIterator(new ArrayList(outList));
  }

  /**
   * All edges at this node: out-edges first, then in-edges that are not self loops.
   */
  public EdgeCursor edges()
  {
    List all = new ArrayList(outList);
    for (Object e : inList) {
      if (!((GraphEdge) e).isSelfLoop()) {
        all.add(e);
      }
    }
    return new EdgeCursor(all);
  }

  public int outDegree()
  {
    return outList.size();
  }

  public GraphEdge firstOutEdge()
  {
    return outList.isEmpty() ? null : (GraphEdge) outList.get(0);
  }

  public GraphEdge lastOutEdge()
  {
    return outList.isEmpty() ? null : (GraphEdge) outList.get(outList.size() - 1);
  }

  public GraphEdge firstInEdge()
  {
    return inList.isEmpty() ? null : (GraphEdge) inList.get(0);
  }

  public GraphEdge lastInEdge()
  {
    return inList.isEmpty() ? null : (GraphEdge) inList.get(inList.size() - 1);
  }

  public int inDegree()
  {
    return inList.size();
  }

  public String toString()
  {
    return "n" + index;
  }
}
