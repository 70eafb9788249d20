/*
 * Swing tree view over a GroupHierarchy that builds a HierarchyTreeModel unless a model is passed
 * in, installs a GraphTreeSelectionModel and GraphTreeCellRenderer, and turns on in-place label
 * editing only when the hierarchy's root graph is a DiagramGraph.
 */
package app.graph.tree;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;

import app.diagram.DiagramGraph;

public class GraphTree
extends JTree {
    public GraphTree(GroupHierarchy graph) {
        this(graph, new HierarchyTreeModel(graph));
    }

    public GraphTree(GroupHierarchy graph, TreeModel model) {
        super(model);
        this.setLargeModel(true);
        this.setSelectionModel(new GraphTreeSelectionModel(graph));
        this.setCellRenderer(new GraphTreeCellRenderer());
        if (graph.getRootGraph() instanceof DiagramGraph) {
            this.setEditable(true);
            this.setCellEditor(new DefaultTreeCellEditor(this, new DefaultTreeCellRenderer()));
        }
        this.setLargeModel(true);
    }

    /**
     * Puts an empty model and a default selection model in place before disposing the old
     * hierarchy-backed ones, so the tree never holds a disposed model; models of other types are
     * left as they are.
     */
    public void disposeModels() {
        if (this.getModel() instanceof HierarchyTreeModel) {
            HierarchyTreeModel model = (HierarchyTreeModel)this.getModel();
            this.setModel(new DefaultTreeModel(null));
            model.dispose();
        }
        if (this.getSelectionModel() instanceof GraphTreeSelectionModel) {
            GraphTreeSelectionModel sm = (GraphTreeSelectionModel)this.getSelectionModel();
            this.setSelectionModel(new DefaultTreeSelectionModel());
            sm.dispose();
        }
    }
}
