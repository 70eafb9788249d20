package app.graph.tree;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import app.diagram.DiagramGraph;
import app.reflect.TreeNode;

/**
 * Tree selection that follows the selection of the hierarchy's graph: nodes selected in the graph
 * are selected in the tree, in one step per outermost batch of graph changes.
 */
public class GraphTreeSelectionModel extends DefaultTreeSelectionModel
{
  final HierarchyTreeModel treeModel;
  private final GroupHierarchy hierarchy;
  private final SelectionSync sync;

  public GraphTreeSelectionModel(GroupHierarchy hierarchy)
  {
    this.hierarchy = hierarchy;
    treeModel = new HierarchyTreeModel(hierarchy);
    sync = new SelectionSync(this, (SelectionSyncAccess) null);
    DiagramGraph graph = (DiagramGraph) hierarchy.getRootGraph();
    graph.addGraphListener(sync);
    graph.addSelectionListener(sync);
  }

  /**
   * Drops the paths whose node is no longer in the graph.
   */
  void prunePaths(Collection paths)
  {
    for (Iterator it = paths.iterator(); it.hasNext(); ) {
      Object last = ((TreePath) it.next()).getLastPathComponent();
      if (last instanceof TreeNode && ((TreeNode) last).getGraph() == null) {
        it.remove();
      }
    }
  }

  public void dispose()
  {
    DiagramGraph graph = (DiagramGraph) hierarchy.getRootGraph();
    graph.removeGraphListener(sync);
    graph.removeSelectionListener(sync);
    treeModel.dispose();
  }
}
