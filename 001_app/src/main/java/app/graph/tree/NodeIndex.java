package app.graph.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.diagram.DiagramGraph;
import app.diagram.Document;
import app.reflect.EdgeIterator;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.NodeSequence;
import app.reflect.TreeNode;

/**
 * The group hierarchy of a document as the paint-order iterators read it: hands on to the
 * document's GroupHierarchy. The root of the hierarchy is null; nodes without a parent are its
 * children.
 */
public class NodeIndex
{
  private final Document document;
  private final GroupHierarchy hierarchy;

  NodeIndex(DiagramGraph document, GroupHierarchy hierarchy)
  {
    this.document = document;
    this.hierarchy = hierarchy;
  }

  /**
   * The index over the document's group hierarchy, or null when it has none.
   */
  public static NodeIndex forDocument(Document document)
  {
    if (document instanceof DiagramGraph) {
      GroupHierarchy h = GroupHierarchy.forGraph((DiagramGraph) document);
      if (h != null) {
        return new NodeIndex((DiagramGraph) document, h);
      }
    }
    return null;
  }

  public boolean isGroupNode(TreeNode node)
  {
    return hierarchy.isGroupNode(node);
  }

  /**
   * The direct children of a group (null for the root), in the hierarchy's order.
   */
  public List children(TreeNode group)
  {
    return new NodeList(hierarchy.getChildren(group));
  }

  public Iterator childrenOf(TreeNode group)
  {
    return children(group).iterator();
  }

  /**
   * Walks a child list topmost first, that is from its end.
   */
  public Iterator iterator(List nodes)
  {
    List reversed = new ArrayList(nodes);
    java.util.Collections.reverse(reversed);
    return reversed.iterator();
  }

  public Iterator iterate(Iterator nodes)
  {
    return nodes;
  }

  /**
   * Nodes stand for themselves: no group is folded.
   */
  public TreeNode mapNode(TreeNode node)
  {
    return node;
  }

  /**
   * The nodes joined to node by an edge, each once.
   */
  public NodeSequence neighbors(TreeNode node)
  {
    List result = new ArrayList();
    for (EdgeIterator e = node.outEdges(); e.ok(); e.next()) {
      if (!result.contains(e.edge().target())) {
        result.add(e.edge().target());
      }
    }
    for (EdgeIterator e = node.inEdges(); e.ok(); e.next()) {
      if (!result.contains(e.edge().source())) {
        result.add(e.edge().source());
      }
    }
    return new NodeCursor(result);
  }

  public TreeNode nodeById(int id)
  {
    NodeCursor c = document.nodeCursor();
    while (c.isValid()) {
      if (c.current().getId() == id) {
        return c.current();
      }
      c.advance();
    }
    return null;
  }

  /**
   * All nodes, each group before its children.
   */
  public List preorder()
  {
    List result = new ArrayList();
    collect(null, result);
    return result;
  }

  private void collect(TreeNode group, List result)
  {
    for (Object n : children(group)) {
      result.add(n);
      collect((TreeNode) n, result);
    }
  }
}
