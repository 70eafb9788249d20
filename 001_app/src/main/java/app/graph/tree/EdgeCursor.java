/*
 * Walks the hierarchy's tree graph in post-order with siblings taken from last to first, setting
 * current to the node each visited tree node maps to through treeNodeToNode. Folder nodes count as
 * leaves, so their subtrees are never entered. findNextEdge finds the deepest last-child edge
 * below a node; advance visits that edge's target, moves edge to the previous sibling and
 * parentEdge to the edge above, and climbs to the parent once no sibling is left. The walk ends
 * when parentEdge reaches stopEdge.
 */
package app.graph.tree;

import app.reflect.Edge;
import app.reflect.TreeNode;

final class EdgeCursor
extends TreeCursor {
    private final GroupHierarchy owner;

    EdgeCursor(GroupHierarchy owner, TreeNode treeNode) {
        super(owner, treeNode);
        this.owner = owner;
        this.edge = this.findNextEdge(treeNode);
    }

    /**
     * Returns null when treeNode has no children; otherwise follows last out-edges downward and
     * returns the first edge whose target is a leaf or maps to a folder node. Example: root→a→b
     * with b childless gives the edge a→b.
     */
    Edge findNextEdge(TreeNode treeNode) {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        Edge e = null;
        TreeNode m = (TreeNode)GroupHierarchy.treeNodeToNode(this.owner).get(treeNode);
        if (treeNode.outDegree() > 0) {
            e = treeNode.lastOutEdge();
            m = e.target();
            TreeNode treeNodeTarget = (TreeNode)GroupHierarchy.treeNodeToNode(this.owner).get(m);
            do {
                if (m.outDegree() <= 0) return e;
                if (treeNodeTarget != null && this.owner.isFolderNode(treeNodeTarget)) return e;
                e = m.lastOutEdge();
                m = e.target();
                treeNodeTarget = (TreeNode)GroupHierarchy.treeNodeToNode(this.owner).get(m);
            } while (!tree);
        }
        return e;
    }

    Edge previousSibling(Edge e) {
        return e.prevOutEdge();
    }

    @Override
    void advance() {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        // No sibling is left, so the parent is visited next through parentEdge, unless parentEdge
        // is stopEdge, which ends the walk with current null and valid false.
        if (this.edge == null) {
            if (this.parentEdge == this.stopEdge) {
                this.current = null;
                this.valid = false;
                if (!tree) {
                    return;
                }
            }
            this.edge = this.parentEdge;
            TreeNode m = this.edge.target();
            this.current = (TreeNode)GroupHierarchy.treeNodeToNode(this.owner).get(m);
            this.valid = true;
            this.parentEdge = this.edge.source().lastInEdge();
            this.edge = this.previousSibling(this.edge);
            if (!tree) {
                return;
            }
        }
        TreeNode m = this.edge.target();
        // A sibling with children that is not a folder is entered first, so its deepest last
        // descendant is visited before it.
        if (m.outDegree() > 0 && !this.owner.isFolderNode((TreeNode)GroupHierarchy.treeNodeToNode(this.owner).get(m))) {
            this.edge = this.findNextEdge(m);
        }
        m = this.edge.target();
        this.current = (TreeNode)GroupHierarchy.treeNodeToNode(this.owner).get(m);
        this.valid = true;
        this.parentEdge = this.edge.source().lastInEdge();
        this.edge = this.previousSibling(this.edge);
    }
}
