package app.graph.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.reflect.NodeIterator;
import app.reflect.NodeList;
import app.reflect.TreeNode;

/**
 * Swing tree of a group hierarchy: the root graph at the root, every group over its children. The
 * tree's structure is reported changed after every change of the hierarchy (not at batch bounds).
 */
public class HierarchyTreeModel implements TreeModel, HierarchyListener
{
  private final GroupHierarchy hierarchy;
  private final List listeners = new ArrayList();

  public HierarchyTreeModel(GroupHierarchy hierarchy)
  {
    this.hierarchy = hierarchy;
    hierarchy.addHierarchyListener(this);
  }

  public Object getRoot()
  {
    return hierarchy.getRootGraph();
  }

  private NodeList children(Object parent)
  {
    if (parent == getRoot()) {
      return new NodeList(hierarchy.getChildren(null));
    }
    if (parent instanceof TreeNode && hierarchy.isGroupNode((TreeNode) parent)) {
      return new NodeList(hierarchy.getChildren((TreeNode) parent));
    }
    return new NodeList();
  }

  public Object getChild(Object parent, int index)
  {
    return children(parent).get(index);
  }

  public int getChildCount(Object parent)
  {
    return children(parent).size();
  }

  public int getIndexOfChild(Object parent, Object child)
  {
    return children(parent).indexOf(child);
  }

  public boolean isLeaf(Object node)
  {
    return node != getRoot() && !(node instanceof TreeNode && hierarchy.isGroupNode((TreeNode) node));
  }

  /**
   * The path from the root down to the group a node lies in (the node itself not included).
   */
  public Object[] getPathTo(Object node)
  {
    List path = new ArrayList();
    for (TreeNode p = hierarchy.getParentNode((TreeNode) node); p != null; p = hierarchy.getParentNode(p)) {
      path.add(0, p);
    }
    path.add(0, getRoot());
    return path.toArray();
  }

  public void valueForPathChanged(TreePath path, Object value)
  {
  }

  public void addTreeModelListener(TreeModelListener l)
  {
    listeners.add(l);
  }

  public void removeTreeModelListener(TreeModelListener l)
  {
    listeners.remove(l);
  }

  public void hierarchyChange(HierarchyEvent event)
  {
    if (event.getType() == 10 || event.getType() == 11) {
      return;
    }
    TreeModelEvent e = new TreeModelEvent(this, new TreePath(getRoot()));
    for (Object l : new ArrayList(listeners)) {
      ((TreeModelListener) l).treeStructureChanged(e);
    }
  }

  public void dispose()
  {
    hierarchy.removeHierarchyListener(this);
    listeners.clear();
  }
}
