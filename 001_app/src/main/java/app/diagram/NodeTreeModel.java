/*
 * Presents a graph as a two-level Swing tree model: one sentinel root whose children are the
 * graph's nodes, with every other object treated as a leaf. getChild walks a fresh node cursor
 * forward index steps, so its cost grows with the index. getIndexOfChild relies on each node's
 * index() to match that cursor order.
 */
package app.diagram;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class NodeTreeModel implements TreeModel
{
  private x.reflect.Graph graph;
  private x.reflect.Listeners listeners;
  /**
   * The root is recognized by identity (==) throughout, not by equals.
   */
  private Object root = "ROOT";

  public NodeTreeModel(final x.reflect.Graph graph)
  {
    this.graph = graph;
    listeners = new x.reflect.Listeners();
  }

  public Object getChild(final Object parent, final int index)
  {
    if (parent == root) {
      final x.reflect.NodeCursor cursor = graph.nodes();
      
      for (int skipped = 0; skipped < index; skipped++) {
        cursor.next();
      }
      return cursor.node();
    }
    else {
      return null;
    }
  }

  public int getChildCount(final Object parent) {
    if (parent == root) {
      return graph.nodeCount();
    }
    else {
      return 0;
    }
  }

  public int getIndexOfChild(final Object parent, final Object child) {
    if (parent == root) {
      return ((app.reflect.TreeNode)child).index();
    }
    else {
      return 0;
    }
  }

  public Object getRoot() {
    return root;
  }

  public boolean isLeaf(final Object node) {
    if (node != root) {
      return true;
    }
    else {
      return false;
    }
  }

  public void addTreeModelListener(final TreeModelListener listener) {
    listeners.append(listener);
  }

  public void removeTreeModelListener(final TreeModelListener listener) {
    listeners.remove(listener);
  }

  public void valueForPathChanged(final TreePath path, final Object value)
  {
  }

  public void fireTreeStructureChanged()
  {
    final boolean opaque = Rect.opaque;
    
    if (!listeners.isEmpty()) {
      // Notifying from an array copy keeps a listener that adds or removes listeners during the
      // event from disturbing this loop. Each listener gets its own event describing the whole
      // tree from the root.
      final TreeModelListener[] copy = new TreeModelListener[listeners.size()];
      
      listeners.toArray(copy);
      
      for (int i = 0; i < copy.length; ++i) {
        copy[i].treeStructureChanged(new TreeModelEvent(root, new TreePath(root)));
        
        if (opaque) {
          break;
        }
      }
    }
  }
}
