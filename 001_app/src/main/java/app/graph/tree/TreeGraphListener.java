/*
 * Keeps the hierarchy's tree graph in step with events from the nested graphs and passes them on
 * as HierarchyEvents. A new graph node gets a tree node linked under the tree node of its layer;
 * nodeToTreeNode and treeNodeToNode map between the two in both directions, and graphToTreeNode
 * finds the tree node that stands for a layer. Each event type updates these mappings, the tree
 * edges or the grouping, then fires its own HierarchyEvent code.
 */
package app.graph.tree;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.NodeIterator;
import app.reflect.NodeList;
import app.reflect.TreeNode;

class TreeGraphListener implements GraphListener {
    private final GroupHierarchy owner;

    TreeGraphListener(GroupHierarchy owner) {
        this.owner = owner;
    }

    public void onGraphEvent(GraphEvent treeEvent) {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        switch (treeEvent.getType()) {
            // Types 12 and 13 only fire HierarchyEvent codes 10 and 11, with no graph or data.
            case 12: {
                this.owner.fireEvent(new HierarchyEvent(this.owner, (byte)10, null, null));
                if (!tree) break;
            }
            case 13: {
                this.owner.fireEvent(new HierarchyEvent(this.owner, (byte)11, null, null));
                if (!tree) break;
            }
            // A group node is dissolved first: its children are ungrouped and it becomes a normal
            // node. If its parent is a group, the node is grouped into the group node of the
            // event's layer. Edges tied to it are then removed along the layer's parent chain,
            // before code 1 is fired with the layer and the node.
            case 2: {
                TreeNode parent;
                TreeNode node = (TreeNode)treeEvent.getData();
                if (this.owner.isGroupNode(node)) {
                    this.owner.ungroupNodes(new NodeList(this.owner.getChildren(node)));
                    this.owner.convertToNormalNode(node);
                }
                if (this.owner.isGroupNode(parent = this.owner.getParentNode(node))) {
                    this.owner.groupNodes(new NodeList(node), this.owner.getGroupNodeOf(treeEvent.getGraph()));
                }
                GroupHierarchy.parentChain(this.owner, treeEvent.getGraph()).removeFrom((TreeNode)treeEvent.getData());
                this.owner.fireEvent(new HierarchyEvent(this.owner, (byte)1, treeEvent.getGraph(), treeEvent.getData()));
                if (!tree) {
                    break;
                }
            }
            // Removes the node's tree node from the tree graph and from nodeToTreeNode.
            case 3: {
                TreeNode node = (TreeNode)treeEvent.getData();
                TreeNode parent = (TreeNode)GroupHierarchy.nodeToTreeNode(this.owner).get(node);
                GroupHierarchy.treeGraph(this.owner).removeNode(parent);
                GroupHierarchy.nodeToTreeNode(this.owner).remove(node);
                if (!tree) {
                    break;
                }
            }
            // Creates the tree node, records it in both mappings, links it under the tree node of
            // the event's layer and fires code 0.
            case 0: 
            case 6: {
                TreeNode node = (TreeNode)treeEvent.getData();
                Graph layer = treeEvent.getGraph();
                TreeNode parent = (TreeNode)GroupHierarchy.graphToTreeNode(this.owner).get(layer);
                TreeNode add = GroupHierarchy.treeGraph(this.owner).createNode();
                GroupHierarchy.nodeToTreeNode(this.owner).put(node, add);
                GroupHierarchy.treeNodeToNode(this.owner).set(add, node);
                GroupHierarchy.treeGraph(this.owner).createEdge(parent, add);
                this.owner.fireEvent(new HierarchyEvent(this.owner, (byte)0, treeEvent.getGraph(), treeEvent.getData()));
                if (!tree) break;
            }
            // Data is a NodeList, and an empty list is ignored; before and after are the group
            // nodes of the first node's layer and of the event's layer.
            case 11: {
                NodeList js = (NodeList)treeEvent.getData();
                if (js.size() <= 0) break;
                Graph oldLayer = js.firstNode().getGraph();
                Graph newLayer = treeEvent.getGraph();
                TreeNode before = this.owner.getGroupNodeOf(oldLayer);
                TreeNode after = this.owner.getGroupNodeOf(newLayer);
                // When isAncestor(after, before) holds, each listed node's tree node moves under
                // after's tree node, with moveTreeNode given its first in-edge, which case 0/6
                // created as its link to the parent. Code 3 then carries the layer of after's
                // graph node.
                if (this.owner.isAncestor(after, before)) {
                    TreeNode newGroupNode = GroupHierarchy.toTreeNode(this.owner, after);
                    NodeList groupCopy = GroupHierarchy.copyNodeList(this.owner, js);
                    NodeIterator it = groupCopy.nodes();
                    while (true) {
                        if (it.hasNext()) {
                            TreeNode node = it.currentNode();
                            TreeNode groupedNode = GroupHierarchy.toTreeNode(this.owner, node);
                            Edge e = groupedNode.firstInEdge();
                            GroupHierarchy.moveTreeNode(this.owner, groupedNode, newGroupNode, e, this.owner.isFolderNode(node));
                            it.moveToNextSibling();
                            if (!tree) continue;
                        } else {
                            this.owner.fireEvent(new HierarchyEvent(this.owner, (byte)3, GroupHierarchy.graphOf(this.owner, GroupHierarchy.toGraphNode(this.owner, newGroupNode)), groupCopy));
                        }
                        break;
                    }
                    if (!tree) break;
                }
                // Otherwise the nodes go under the tree node of after's parent, and folder and
                // group nodes are both flagged to moveTreeNode. Code 3 then carries the event's
                // layer, and the list iterated and sent is the one from copyNodeList.
                TreeNode groupNode = this.owner.getParentNode(after);
                TreeNode newGroupNode = GroupHierarchy.toTreeNode(this.owner, groupNode);
                NodeList groupCopy = GroupHierarchy.copyNodeList(this.owner, js);
                NodeIterator it = groupCopy.nodes();
                while (it.hasNext()) {
                    TreeNode node = it.currentNode();
                    TreeNode groupedNode = GroupHierarchy.toTreeNode(this.owner, node);
                    Edge e = groupedNode.firstInEdge();
                    if (tree) break;
                    GroupHierarchy.moveTreeNode(this.owner, groupedNode, newGroupNode, e, this.owner.isFolderNode(node) || this.owner.isGroupNode(node));
                    it.moveToNextSibling();
                }
                this.owner.fireEvent(new HierarchyEvent(this.owner, (byte)3, newLayer, groupCopy));
                break;
            }
        }
    }
}
