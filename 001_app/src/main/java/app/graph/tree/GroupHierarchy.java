package app.graph.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.diagram.DiagramGraph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;
import app.reflect.NodeIterator;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import app.reflect.TreeNode;
import app.util.DataProviderAdapter;

/**
 * The group hierarchy of a graph: which nodes are groups and which group each node lies in. It is
 * kept as a tree graph with an edge from every group (or the root) to each of its children, and is
 * updated from the graph's events. All nodes share the graph's one layer: groups hold their children
 * in the same graph, and no node is a folder with a graph of its own.
 */
public class GroupHierarchy
{
  /**
   * Always false; code that reads it takes its normal path.
   */
  static boolean EARLY_EXIT = false;

  private static final Map HIERARCHIES = new WeakHashMap();

  private final DiagramGraph rootGraph;
  private final GraphNode tree = new GraphNode();
  private final TreeNode rootTreeNode;
  private final NodeMap treeNodeToNode = new NodeMap();
  private final Map nodeToTreeNode = new HashMap();
  private final Map graphToTreeNode = new HashMap();
  private final Set groups = new HashSet();
  private final List listeners = new ArrayList();

  public GroupHierarchy(DiagramGraph graph)
  {
    rootGraph = graph;
    rootTreeNode = tree.createNode();
    graphToTreeNode.put(graph, rootTreeNode);
    for (NodeIterator n = graph.nodes(); n.hasNext(); n.moveToNextSibling()) {
      TreeNode t = tree.createNode();
      nodeToTreeNode.put(n.currentNode(), t);
      treeNodeToNode.set(t, n.currentNode());
      tree.createEdge(rootTreeNode, t);
    }
    graph.addGraphListener(new TreeGraphListener(this));
    HIERARCHIES.put(graph, this);
  }

  /**
   * The hierarchy of a graph, or null when it has none.
   */
  public static GroupHierarchy forGraph(DiagramGraph graph)
  {
    return (GroupHierarchy) HIERARCHIES.get(graph);
  }

  static NodeMap treeNodeToNode(GroupHierarchy h)
  {
    return h.treeNodeToNode;
  }

  static Map nodeToTreeNode(GroupHierarchy h)
  {
    return h.nodeToTreeNode;
  }

  static Map graphToTreeNode(GroupHierarchy h)
  {
    return h.graphToTreeNode;
  }

  static Graph treeGraph(GroupHierarchy h)
  {
    return h.tree;
  }

  static ParentChain parentChain(GroupHierarchy h, Graph layer)
  {
    return new ParentChain(h, h.rootGraph, h.getGroupNodeOf(layer));
  }

  /**
   * The ends an edge stands for across layers; with one layer no edge stands for another.
   */
  static EdgeInfo edgeInfo(GroupHierarchy h, Edge edge)
  {
    return null;
  }

  /**
   * The tree node of a node; the root's for null.
   */
  static TreeNode toTreeNode(GroupHierarchy h, TreeNode node)
  {
    return node == null ? h.rootTreeNode : (TreeNode) h.nodeToTreeNode.get(node);
  }

  static TreeNode toGraphNode(GroupHierarchy h, TreeNode treeNode)
  {
    return (TreeNode) h.treeNodeToNode.get(treeNode);
  }

  /**
   * The layer a node lies in; the root graph for null.
   */
  static Graph graphOf(GroupHierarchy h, TreeNode node)
  {
    return node == null ? h.rootGraph : node.getGraph();
  }

  static NodeList copyNodeList(GroupHierarchy h, NodeList nodes)
  {
    NodeList copy = new NodeList();
    copy.addAll(nodes);
    return copy;
  }

  /**
   * Hangs a tree node (with its subtree) under a new parent, replacing its edge from the old one.
   */
  static void moveTreeNode(GroupHierarchy h, TreeNode treeNode, TreeNode newParent, Edge oldEdge, boolean withChildren)
  {
    if (oldEdge != null) {
      h.tree.removeEdge(oldEdge);
    }
    h.tree.createEdge(newParent, treeNode);
  }

  public Graph getRootGraph()
  {
    return rootGraph;
  }

  public boolean isGroupNode(TreeNode node)
  {
    return groups.contains(node);
  }

  public boolean isFolderNode(TreeNode node)
  {
    return false;
  }

  /**
   * Only folders have a graph of their own; this hierarchy has none.
   */
  public Graph getInnerGraph(TreeNode node)
  {
    return null;
  }

  public void setGroupNode(TreeNode node, boolean group)
  {
    if (group) {
      groups.add(node);
    } else {
      convertToNormalNode(node);
    }
  }

  /**
   * Makes a group a plain node again; its children move to its parent.
   */
  public void convertToNormalNode(TreeNode node)
  {
    if (groups.remove(node)) {
      NodeList children = new NodeList(getChildren(node));
      if (!children.isEmpty()) {
        groupNodes(children, getParentNode(node));
      }
    }
  }

  /**
   * The group a node lies in, or null at the top.
   */
  public TreeNode getParentNode(TreeNode node)
  {
    TreeNode t = toTreeNode(this, node);
    if (t == null || t.inDegree() == 0) {
      return null;
    }
    return (TreeNode) treeNodeToNode.get(t.firstInEdge().source());
  }

  /**
   * The children of a group (the top-level nodes for null).
   */
  public NodeIterator getChildren(TreeNode node)
  {
    return new NodeCursor(this, toTreeNode(this, node));
  }

  public TreeNode getGroupNodeOf(Graph layer)
  {
    return null;
  }

  public Graph getParentGraph(Graph layer)
  {
    return null;
  }

  /**
   * Puts the nodes into a group (to the top for null); the group becomes a group node.
   */
  public void groupNodes(NodeList nodes, TreeNode group)
  {
    if (group != null) {
      groups.add(group);
    }
    TreeNode parent = toTreeNode(this, group);
    for (Object n : nodes) {
      TreeNode t = toTreeNode(this, (TreeNode) n);
      if (t != null && !isAncestor((TreeNode) n, group)) {
        moveTreeNode(this, t, parent, t.firstInEdge(), true);
      }
    }
    fireEvent(new HierarchyEvent(this, (byte) 2, rootGraph, nodes));
  }

  /**
   * Moves the nodes out of their groups, one level up.
   */
  public void ungroupNodes(NodeList nodes)
  {
    for (Object n : nodes) {
      TreeNode parent = getParentNode((TreeNode) n);
      if (parent != null) {
        groupNodes(new NodeList((TreeNode) n), getParentNode(parent));
      }
    }
  }

  /**
   * True when ancestor is node's parent, its parent's parent, and so on.
   */
  public boolean isAncestor(TreeNode ancestor, TreeNode node)
  {
    if (ancestor == null || node == null) {
      return false;
    }
    for (TreeNode p = getParentNode(node); p != null; p = getParentNode(p)) {
      if (p == ancestor) {
        return true;
      }
    }
    return false;
  }

  /**
   * All nodes, children before their group, later siblings first.
   */
  public Iterator allNodes()
  {
    TreeCursor cursor = new EdgeCursor(this, rootTreeNode);
    cursor.advance();
    return cursor;
  }

  public void addHierarchyListener(HierarchyListener l)
  {
    listeners.add(l);
  }

  public void removeHierarchyListener(HierarchyListener l)
  {
    listeners.remove(l);
  }

  void fireEvent(HierarchyEvent event)
  {
    for (Object l : new ArrayList(listeners)) {
      ((HierarchyListener) l).hierarchyChange(event);
    }
  }

  /**
   * Each node's id, which is the node itself.
   */
  public DataProvider getNodeIdProvider()
  {
    return new DataProviderAdapter()
    {
      public Object get(Object node)
      {
        return node;
      }
    };
  }

  public DataProvider getParentIdProvider()
  {
    return new GroupLookupMap(this);
  }

  public DataProvider getGroupFlagProvider()
  {
    return new GroupFlagMap(this);
  }
}
