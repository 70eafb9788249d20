package app.graph.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.diagram.Document;
import app.reflect.EdgeIterator;
import app.reflect.NodeCursor;
import app.reflect.NodeSequence;
import app.reflect.TreeNode;

/**
 * The group hierarchy of a document: which nodes are groups and which group each node lies in. The
 * root of the hierarchy is null; nodes without a parent are its children.
 */
public class NodeIndex
{
  private final Document document;
  private final Map parents = new HashMap();
  private final Set groups = new HashSet();

  public NodeIndex(Document document)
  {
    this.document = document;
    document.setHierarchy(this);
  }

  /**
   * The hierarchy installed on the document, or null when it has none.
   */
  public static NodeIndex forDocument(Document document)
  {
    return document.getHierarchy();
  }

  public void setGroupNode(TreeNode node, boolean group)
  {
    if (group) {
      groups.add(node);
    } else {
      groups.remove(node);
    }
  }

  public boolean isGroupNode(TreeNode node)
  {
    return groups.contains(node);
  }

  public void setParent(TreeNode node, TreeNode group)
  {
    if (group == null) {
      parents.remove(node);
    } else {
      parents.put(node, group);
      groups.add(group);
    }
  }

  public TreeNode getParent(TreeNode node)
  {
    return (TreeNode) parents.get(node);
  }

  /**
   * The direct children of a group (null for the root) in document order.
   */
  public List children(TreeNode group)
  {
    List result = new ArrayList();
    NodeCursor c = document.nodeCursor();
    while (c.isValid()) {
      if (parents.get(c.current()) == group) {
        result.add(c.current());
      }
      c.advance();
    }
    return result;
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
