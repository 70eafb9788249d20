/*
 * Pairs a node with a root layer so code can climb nested graph layers: getParentPath asks
 * GroupHierarchy.parentChain for the chain of the layer that holds this node. collectPath lists a
 * node together with the group nodes that enclose it, and removeFrom deletes edges tied to a
 * removed node from this node and from the nodes of its parent chains.
 */
package app.graph.tree;

import app.reflect.Edge;
import app.reflect.EdgeIterator;
import app.reflect.Graph;
import app.reflect.NodeList;
import app.reflect.TreeNode;

class ParentChain {
    Graph rootLayer;
    TreeNode node;
    private final GroupHierarchy owner;

    ParentChain(GroupHierarchy owner, Graph rootLayer, TreeNode node) {
        this.owner = owner;
        this.rootLayer = rootLayer;
        this.node = node;
    }

    Graph getOwnerLayer() {
        Graph current = null;
        if (this.node != null) {
            current = this.node.getGraph();
        }
        return current;
    }

    ParentChain getParentPath() {
        Graph layer = this.getOwnerLayer();
        if (layer != null) {
            return GroupHierarchy.parentChain(this.owner, layer);
        }
        return null;
    }

    Graph getRootLayer() {
        return this.rootLayer;
    }

    TreeNode getNode() {
        return this.node;
    }

    /**
     * Lists target followed by the group node of each enclosing layer, stopping below rootLayer or
     * the hierarchy's root graph. Example: target in L2, L2's group g2 in L1, and L1's group g1 in
     * rootLayer gives [target, g2, g1]. Returns null if the climb ends at a null parent graph.
     */
    NodeList collectPath(TreeNode target) {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        if (target.getGraph() != this.rootLayer) {
            Graph layer = target.getGraph();
            NodeList nodes = new NodeList();
            nodes.add(target);
            while (layer != this.rootLayer && !tree && layer != this.owner.getRootGraph()) {
                nodes.add(this.owner.getGroupNodeOf(layer));
                layer = this.owner.getParentGraph(layer);
            }
            if (layer == null) {
                nodes = null;
            }
            return nodes;
        }
        NodeList nodes = new NodeList();
        nodes.add(target);
        return nodes;
    }

    /**
     * A folder node is first emptied and turned into a normal node; the recursive call then no
     * longer sees a folder.
     */
    void removeFrom(TreeNode removed) {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        if (this.owner.isFolderNode(removed)) {
            this.owner.getInnerGraph(removed).clear();
            this.owner.convertToNormalNode(removed);
            this.removeFrom(removed);
            if (!tree) {
                return;
            }
        }
        // Climbs the parent chains, deleting the edges of child whose EdgeInfo has removed as
        // source or target; edges without EdgeInfo are kept.
        TreeNode child = this.node;
        ParentChain parentNode = this.getParentPath();
        while (parentNode != null) {
            Graph parent = child.getGraph();
            app.reflect.EdgeCursor edges = child.edges();
            while (edges.isValid()) {
                Edge e = edges.current();
                EdgeInfo treeEdge = GroupHierarchy.edgeInfo(this.owner, e);
                if (tree) break;
                if (treeEdge != null && (treeEdge.getSource() == removed || treeEdge.getTarget() == removed)) {
                    parent.removeEdge(e);
                }
                edges.advance();
            }
            child = parentNode.getNode();
            parentNode = parentNode.getParentPath();
            if (tree) break;
        }
    }
}
