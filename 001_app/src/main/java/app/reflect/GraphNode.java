package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph: nodes and edges in creation order, structural events for its listeners, and the
 * hosts it is attached to.
 */
public class GraphNode implements Graph
{
  protected final List nodeList = new ArrayList();
  protected final List edgeList = new ArrayList();
  private final List listeners = new ArrayList();
  private final List hosts = new ArrayList();

  public NodeIterator nodes()
  {
    return nodeCursor();
  }

  public NodeCursor nodeCursor()
  {
    return new NodeCursor(new ArrayList(nodeList));
  }

  public EdgeIterator edges()
  {
    return new EdgeIterator(new ArrayList(edgeList));
  }

  public EdgeCursor edgeCursor()
  {
    return new EdgeCursor(new ArrayList(edgeList));
  }

  public int nodeCount()
  {
    return nodeList.size();
  }

  public int edgeCount()
  {
    return edgeList.size();
  }

  public boolean contains(TreeNode node)
  {
    return node.graph == this;
  }

  public TreeNode createNode()
  {
    TreeNode node = addNode();
    fire(GraphEvent.NODE_CREATION, node);
    return node;
  }

  public GraphEdge createEdge(TreeNode source, TreeNode target)
  {
    GraphEdge edge = addEdge(source, target);
    fire(GraphEvent.EDGE_CREATION, edge);
    return edge;
  }

  /**
   * Adds a node without telling the listeners, so a subclass can finish it first.
   */
  protected TreeNode addNode()
  {
    TreeNode node = new TreeNode(this);
    node.index = nodeList.size();
    nodeList.add(node);
    return node;
  }

  protected GraphEdge addEdge(TreeNode source, TreeNode target)
  {
    GraphEdge edge = new GraphEdge(source, target);
    source.outList.add(edge);
    target.inList.add(edge);
    edgeList.add(edge);
    return edge;
  }

  public void removeEdge(GraphEdge edge)
  {
    if (edgeList.contains(edge)) {
      fire(GraphEvent.PRE_EDGE_REMOVAL, edge);
      edgeList.remove(edge);
      edge.source.outList.remove(edge);
      edge.target.inList.remove(edge);
      fire(GraphEvent.POST_EDGE_REMOVAL, edge);
    }
  }

  public void removeEdge(Edge edge)
  {
    removeEdge((GraphEdge) edge);
  }

  /**
   * Removes the node with all its edges; later nodes move up one index.
   */
  public void removeNode(TreeNode node)
  {
    if (node.graph != this) {
      return;
    }
    fire(GraphEvent.PRE_NODE_REMOVAL, node);
    List edges = new ArrayList(node.outList);
    edges.addAll(node.inList);
    for (Object e : edges) {
      removeEdge((GraphEdge) e);
    }
    nodeList.remove(node);
    for (int i = 0; i < nodeList.size(); i++) {
      ((TreeNode) nodeList.get(i)).index = i;
    }
    fire(GraphEvent.POST_NODE_REMOVAL, node);
    node.graph = null;
  }

  public void clear()
  {
    firePreEvent();
    for (Object n : new ArrayList(nodeList)) {
      removeNode((TreeNode) n);
    }
    firePostEvent();
  }

  public void addGraphListener(GraphListener l)
  {
    listeners.add(l);
  }

  public void removeGraphListener(GraphListener l)
  {
    listeners.remove(l);
  }

  /**
   * Opens a batch of changes; batches nest.
   */
  public void firePreEvent()
  {
    fire(GraphEvent.PRE_EVENT, null);
  }

  public void firePostEvent()
  {
    fire(GraphEvent.POST_EVENT, null);
  }

  protected void fire(byte type, Object data)
  {
    if (listeners.isEmpty()) {
      return;
    }
    GraphEvent event = new GraphEvent(this, type, data);
    for (Object l : new ArrayList(listeners)) {
      ((GraphListener) l).onGraphEvent(event);
    }
  }

  public void attachTo(Object host)
  {
    if (!hosts.contains(host)) {
      hosts.add(host);
    }
  }

  public void detachFrom(Object host)
  {
    hosts.remove(host);
  }

  public boolean isAttachedTo(Object host)
  {
    return hosts.contains(host);
  }
}
