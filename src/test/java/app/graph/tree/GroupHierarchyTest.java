package app.graph.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import app.diagram.DiagramGraph;
import app.geom.Insets;
import app.layout.grouping.GroupingKeys;
import app.reflect.DataProvider;
import app.reflect.NodeList;
import app.reflect.TreeNode;
import app.util.DataProviderAdapter;

class GroupHierarchyTest
{
  private final DiagramGraph graph = new DiagramGraph();
  private final TreeNode a = graph.createNode();
  private final TreeNode group = graph.createNode();
  private final TreeNode child = graph.createNode();
  private final GroupHierarchy hierarchy = new GroupHierarchy(graph);

  GroupHierarchyTest()
  {
    hierarchy.groupNodes(new NodeList(child), group);
  }

  @Test
  void treeSelectionFollowsTheGraphOncePerBatch()
  {
    GraphTree tree = new GraphTree(hierarchy);
    graph.setSelected(child, true);
    assertEquals(new TreePath(new Object[] {graph, group, child}), tree.getSelectionPath());
    graph.firePreEvent();
    graph.setSelected(a, true);
    graph.setSelected(child, false);
    assertEquals(1, tree.getSelectionCount());
    graph.firePostEvent();
    assertEquals(new TreePath(new Object[] {graph, a}), tree.getSelectionPath());
    assertEquals(1, tree.getSelectionCount());
    tree.disposeModels();
    graph.setSelected(group, true);
    assertEquals(0, tree.getSelectionCount());
  }

  @Test
  void hierarchyFollowsNodesAddedAndRemoved()
  {
    assertSame(group, hierarchy.getParentNode(child));
    assertTrue(hierarchy.isAncestor(group, child));
    TreeNode added = graph.createNode();
    assertNull(hierarchy.getParentNode(added));
    assertEquals(3, new NodeList(hierarchy.getChildren(null)).size());
    // Removing a group moves its children up a level.
    graph.removeNode(group);
    assertNull(hierarchy.getParentNode(child));
    assertFalse(hierarchy.isGroupNode(group));
    List order = new ArrayList();
    for (Iterator it = hierarchy.allNodes(); it.hasNext(); ) {
      order.add(it.next());
    }
    assertEquals(List.of(child, added, a), order);
  }

  @Test
  void allNodesVisitsChildrenBeforeTheirGroup()
  {
    List order = new ArrayList();
    for (Iterator it = hierarchy.allNodes(); it.hasNext(); ) {
      order.add(it.next());
    }
    assertEquals(List.of(child, group, a), order);
    HierarchyTreeModel model = new HierarchyTreeModel(hierarchy);
    assertEquals(2, model.getChildCount(graph));
    assertSame(child, model.getChild(group, 0));
    assertTrue(model.isLeaf(child));
  }

  @Test
  void binderSwapsInGroupProvidersAndRestoresThem()
  {
    GroupNodeState groupState = new GroupNodeState(new Insets(1, 2, 3, 4));
    GroupNodeState off = new GroupNodeState(new Insets(5, 5, 5, 5));
    off.setEnabled(false);
    graph.getOverlay(group).setGroupNodeState(groupState);
    graph.getOverlay(a).setGroupNodeState(off);
    DataProvider old = new DataProviderAdapter() {};
    graph.addDataProvider(GroupingKeys.GROUP_KEY, old);
    GraphTreeBinder binder = new GraphTreeBinder(graph);
    binder.installAll();
    assertTrue(graph.getDataProvider(GroupingKeys.GROUP_KEY).getBool(group));
    assertFalse(graph.getDataProvider(GroupingKeys.GROUP_KEY).getBool(child));
    assertSame(group, graph.getDataProvider(GroupingKeys.PARENT_ID_KEY).get(child));
    assertSame(child, graph.getDataProvider(GroupingKeys.NODE_ID_KEY).get(child));
    assertEquals(1, ((Insets) graph.getDataProvider(GroupingKeys.INSETS_KEY).get(group)).top, 1e-9);
    assertEquals(15, ((Insets) graph.getDataProvider(GroupingKeys.INSETS_KEY).get(child)).top, 1e-9);
    assertFalse(groupState.isEnabled());
    binder.uninstallAll();
    assertTrue(groupState.isEnabled());
    assertFalse(off.isEnabled());
    assertSame(old, graph.getDataProvider(GroupingKeys.GROUP_KEY));
    assertNull(graph.getDataProvider(GroupingKeys.INSETS_KEY));
    assertNull(graph.getDataProvider(GroupingKeys.PARENT_ID_KEY));
  }
}
