/*
 * The position is an out-edge of node, and hasNext turns false once moveToNextSibling or prev
 * steps past either end, since those two do not wrap. The cyclic moves, moveToNextSibling, prev,
 * currentNode and currentValue all dereference current, so they throw NullPointerException once it
 * is null, including right after construction on a node with no children.
 */
package app.graph.tree;

import app.reflect.Edge;
import app.reflect.NodeIterator;
import app.reflect.TreeNode;

/**
 * Iterates the children of one tree node through its out-edges and returns the graph nodes they
 * stand for. cyclicNext and cyclicPrev wrap around at the ends.
 */
final class NodeCursor
implements NodeIterator {
    TreeNode node;
    Edge current;
    private final GroupHierarchy owner;

    NodeCursor(GroupHierarchy owner, TreeNode node) {
        this.owner = owner;
        this.node = node;
        this.current = node.firstOutEdge();
    }

    public Object currentValue() {
        TreeNode m = this.current.target();
        return GroupHierarchy.treeNodeToNode(this.owner).get(m);
    }

    @Override
    public void cyclicNext() {
        // Example: with children a, b and c, stepping on from c returns to a.
        this.current = this.current.nextOutEdge();
        if (this.current == null) {
            this.current = this.node.firstOutEdge();
        }
    }

    @Override
    public void cyclicPrev() {
        this.current = this.current.prevOutEdge();
        if (this.current == null) {
            this.current = this.node.lastOutEdge();
        }
    }

    @Override
    public void moveToNextSibling() {
        this.current = this.current.nextOutEdge();
    }

    @Override
    public TreeNode currentNode() {
        TreeNode m = this.current.target();
        return (TreeNode)GroupHierarchy.treeNodeToNode(this.owner).get(m);
    }

    @Override
    public boolean hasNext() {
        return this.current != null;
    }

    @Override
    public void prev() {
        this.current = this.current.prevOutEdge();
    }

    @Override
    public int getChildCount() {
        // Counts all children of node, whatever the position.
        return this.node.outDegree();
    }

    @Override
    public void toFirst() {
        this.current = this.node.firstOutEdge();
    }

    @Override
    public void toLast() {
        this.current = this.node.lastOutEdge();
    }
}
