/*
 * Mirrors node selection in the diagram into the tree's selection model, using TreePaths built
 * from treeModel.getPathTo with the node appended. PRE_EVENT and POST_EVENT graph events bracket
 * batches: nesting counts the open brackets, and changes made inside a bracket go into the pending
 * sets. The POST that closes the outermost bracket prunes both sets through the owner, selects the
 * pending paths, deselects the others and clears both sets. Selection events and graph events of
 * type 6 get the same per-node handling.
 */
package app.graph.tree;

import java.util.Collection;
import java.util.HashSet;

import javax.swing.tree.TreePath;

import app.diagram.DiagramGraph;
import app.diagram.SelectionEvent;
import app.diagram.SelectionListener;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.TreeNode;

class SelectionSync
implements SelectionListener,
GraphListener {
    /**
     * Depth of open PRE/POST brackets; PRE, PRE, POST, POST gives 1, 2, 1, 0, and only the last
     * POST flushes.
     */
    int nesting = 0;
    /**
     * TreePaths compare by their elements, so a path queued twice is kept once; queuing a path in
     * one set removes it from the other, so the last change for that path wins.
     */
    Collection pendingSelect = new HashSet();
    Collection pendingDeselect = new HashSet();
    private final GraphTreeSelectionModel owner;

    private SelectionSync(GraphTreeSelectionModel owner) {
        this.owner = owner;
    }

    public void onGraph2DSelectionEvent(SelectionEvent e) {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        if (e.getSubject() instanceof TreeNode) {
            TreeNode node = (TreeNode)e.getSubject();
            TreePath tp = new TreePath(this.owner.treeModel.getPathTo(node)).pathByAddingChild(node);
            if (e.getGraph().isSelected(node)) {
                if (this.nesting > 0) {
                    this.pendingSelect.add(tp);
                    this.pendingDeselect.remove(tp);
                    if (!tree) return;
                }
                this.owner.addSelectionPath(tp);
                if (!tree) return;
            }
            if (this.nesting > 0) {
                this.pendingDeselect.add(tp);
                this.pendingSelect.remove(tp);
                if (!tree) return;
            }
            this.owner.removeSelectionPath(tp);
        }
    }

    public void onGraphEvent(GraphEvent te) {
        boolean tree = GroupHierarchy.EARLY_EXIT;
        if (te.getType() == GraphEvent.PRE_EVENT) {
            ++this.nesting;
            if (!tree) return;
        }
        if (te.getType() == GraphEvent.POST_EVENT) {
            if (--this.nesting != 0) return;
            this.owner.prunePaths(this.pendingSelect);
            if (!this.pendingSelect.isEmpty()) {
                TreePath[] selectedpaths = (TreePath[])this.pendingSelect.toArray(new TreePath[this.pendingSelect.size()]);
                this.owner.addSelectionPaths(selectedpaths);
                this.pendingSelect.clear();
            }
            this.owner.prunePaths(this.pendingDeselect);
            if (this.pendingDeselect.isEmpty()) return;
            TreePath[] unselectedpaths = (TreePath[])this.pendingDeselect.toArray(new TreePath[this.pendingDeselect.size()]);
            this.owner.removeSelectionPaths(unselectedpaths);
            this.pendingDeselect.clear();
            if (!tree) return;
        }
        // Type 6 carries the node as its data; the node's graph is cast to DiagramGraph to read
        // whether the node is selected.
        if (te.getType() == 6) {
            TreeNode node = (TreeNode)te.getData();
            DiagramGraph graph = (DiagramGraph)node.getGraph();
            TreePath tp = new TreePath(this.owner.treeModel.getPathTo(node)).pathByAddingChild(node);
            if (graph.isSelected(node)) {
                if (this.nesting > 0) {
                    this.pendingSelect.add(tp);
                    this.pendingDeselect.remove(tp);
                    if (!tree) return;
                }
                this.owner.addSelectionPath(tp);
                if (!tree) return;
            }
            if (this.nesting > 0) {
                this.pendingDeselect.add(tp);
                this.pendingSelect.remove(tp);
                if (!tree) return;
            }
            this.owner.removeSelectionPath(tp);
        }
    }

    /* synthetic */ SelectionSync(GraphTreeSelectionModel owner, SelectionSyncAccess marker) {
        this(owner);
    }
}
