/*
 * Insets provider that delegates to the binder's getNodeInsets, so overriding that method in a
 * GraphTreeBinder subclass changes what this map returns.
 */
package app.graph.tree;

import app.diagram.DiagramGraph;
import app.geom.Insets;
import app.reflect.TreeNode;

class NodeBoundsMap
extends InsetsMap {
    private final GraphTreeBinder binder;

    NodeBoundsMap(GraphTreeBinder binder, DiagramGraph graph) {
        super(graph);
        this.binder = binder;
    }

    @Override
    Insets computeInsets(DiagramGraph graph, TreeNode node) {
        return this.binder.getNodeInsets(graph, node);
    }
}
