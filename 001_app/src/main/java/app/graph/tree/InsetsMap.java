/*
 * Per-node insets provider: subclasses compute insets in computeInsets, and a null result is
 * answered with a default of 15 on every side. All nodes that fall back share the same Insets
 * instance.
 */
package app.graph.tree;

import app.diagram.DiagramGraph;
import app.geom.Insets;
import app.reflect.TreeNode;
import app.util.DataProviderAdapter;

abstract class InsetsMap
extends DataProviderAdapter {
    final DiagramGraph view;
    final Insets defaultInsets;

    InsetsMap(DiagramGraph view) {
        this.view = view;
        this.defaultInsets = new Insets(15.0, 15.0, 15.0, 15.0);
    }

    @Override
    public Object get(Object key) {
        Insets insets = this.computeInsets(this.view, (TreeNode)key);
        if (insets == null) {
            return this.defaultInsets;
        }
        return insets;
    }

    abstract Insets computeInsets(DiagramGraph graph, TreeNode node);
}
