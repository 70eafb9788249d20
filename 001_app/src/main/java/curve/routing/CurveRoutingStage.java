/*
 * Runs a curve edge router over the current diagram graph as an undoable layout stage, with its
 * behaviour taken from an option set. runLayout builds a router, and configureStyle copies the
 * options into the router's style, label handling and scope. routeSelectedEdges is then called on
 * that router. When the scope option is selection-based, configureStyle backs up and replaces
 * graph data providers, and restoreProviders checks the same scope condition to put them back, so
 * each backup has a matching restore.
 */
package curve.routing;

import app.diagram.DiagramGraph;
import app.layout.curve.CurveRouter;
import app.base.EdgeIterator;
import app.util.MapFactory;

public class CurveRoutingStage extends LayoutModuleBase {

    public CurveRoutingStage() {
        // Registers the stage under routingStageKey and marks its runs as undoable.
        super(routingStageKey);
        setUndoable(true);
    }

    protected void runLayout() {
        CurveRouter curveRouter = new CurveRouter(null);

        app.option.OptionSet parameters = getOptions();
        configureStyle(curveRouter, parameters);
        try {
            routeSelectedEdges(curveRouter);
        } finally {
            // Running this in finally puts back the graph's original providers even when routing
            // throws, so the temporary selection masks never stay on the graph.
            restoreProviders(curveRouter, parameters);
        }
    }

    private void configureStyle(CurveRouter curveRouter, app.option.OptionSet parameters) {
        // When this static setting is true, it overrides the organic choice below: organic then
        // ends with byte 0 on both ends, the same as the default style.
        boolean cloverleafMask = ModuleSettings.cloverleafMask;

        app.layout.curve.CurveStyle style = curveRouter.getCurveStyle();
        if (connectionStyleOrganicValue.equals(
                parameters.get(connectionStyleKey))) {
            style.setSourceConnectionStyle((byte) 1);
            style.setTargetConnectionStyle((byte) 1);

            if (cloverleafMask) {
                style.setSourceConnectionStyle((byte) 0);
                style.setTargetConnectionStyle((byte) 0);
            }
        } else {
            style.setSourceConnectionStyle((byte) 0);
            style.setTargetConnectionStyle((byte) 0);
        }

        // The option is declared at 114 with value 0.0 and bounds 0.0 and 1.0.
        style.setUTurnSymmetry(parameters.getDouble(uTurnSymmetryKey));

        curveRouter.setConsiderNodeLabels(parameters.getBoolean(considerNodeLabelsKey));
        curveRouter.setConsiderEdgeLabels(parameters.getBoolean(considerEdgeLabelsKey));

        Object scope = parameters.get(scopeKey);

        // Only these two scope values touch data providers; SCOPE_ALL_EDGES or any other value
        // falls through to scope 0 below.
        if (scopeSelectedEdgesValue.equals(scope) ||
                scopeEdgesAtSelectedNodesValue.equals(scope)) {
            DiagramGraph view = getGraph();
            // keep the graph's current providers so they can be restored after the run
            backupDataProvider(view, curveRouter.getSelectedEdgesKey());
            // Both keys are backed up even though each branch replaces only one, because
            // restoreProviders restores both.
            backupDataProvider(view, curveRouter.getSelectedNodesKey());

            if (scopeSelectedEdgesValue.equals(scope)) {
                // scope code 2: only the selected edges
                curveRouter.setScope((byte) 2);

                // Only selected edges are set to true and other edges are never written, so an
                // empty selection yields a mask with no true entries.
                app.base.EdgeFlagMap edgeMask = MapFactory.createEdgeMap();
                EdgeIterator edgeCursor = view.selectedEdges();
                while (edgeCursor.hasCurrent()) {
                    edgeMask.setBoolean(edgeCursor.currentEdge(), true);
                    edgeCursor.advance();
                }
                view.addDataProvider(curveRouter.getSelectedEdgesKey(), edgeMask);
            } else {
                // scope code 4: edges at the selected nodes
                curveRouter.setScope((byte) 4);

                app.base.NodeFlagMap nodeMask = MapFactory.createNodeMap();
                app.base.NodeIterator nodeCursor = view.selectedNodes();
                while (nodeCursor.hasCurrent()) {
                    nodeMask.setBoolean(nodeCursor.currentNode(), true);
                    nodeCursor.advance();
                }
                view.addDataProvider(curveRouter.getSelectedNodesKey(), nodeMask);
            }
        } else {
            // scope code 0: all edges
            curveRouter.setScope((byte) 0);
        }
    }

    /**
     * Uses the same scope test as configureStyle, so a restore happens exactly when a backup was
     * made.
     */
    private void restoreProviders(CurveRouter curveRouter, app.option.OptionSet parameters) {
        Object scope = parameters.get(scopeKey);
        if (scopeSelectedEdgesValue.equals(scope) ||
                scopeEdgesAtSelectedNodesValue.equals(scope)) {
            restoreDataProvider(getGraph(), curveRouter.getSelectedEdgesKey());
            restoreDataProvider(getGraph(), curveRouter.getSelectedNodesKey());
        }
    }

    /**
     * Builds the option set that configureStyle and restoreProviders read, keyed by the constants
     * below.
     */
    protected app.option.OptionSet createDefaultParameters() {
        app.option.OptionSet parameters = new app.option.OptionSet(getName());
        // Default index 0 means all edges.
        parameters.addEnum(scopeKey,
            new String[]{
                    scopeAllEdgesValue,
                    scopeSelectedEdgesValue,
                    scopeEdgesAtSelectedNodesValue
            },
            0);
        // Index 0 selects the default style, so organic connections are off unless chosen.
        parameters.addEnum(connectionStyleKey,
            new String[]{
                    connectionStyleDefaultValue,
                    connectionStyleOrganicValue
            },
            0);
        parameters.addDouble(uTurnSymmetryKey, 0.0d, 0.0d, 1.0d);
        // Both label options default to true, so by default the router is told to consider node
        // and edge labels.
        parameters.addBoolean(considerNodeLabelsKey, true);
        parameters.addBoolean(considerEdgeLabelsKey, true);
        return parameters;
    }

    /**
     * These strings are compared with equals in configureStyle and restoreProviders, so changing a
     * value here changes which option choice triggers each branch.
     */
    protected static final String routingStageKey = "CURVE_ROUTING_STAGE";

    protected static final String scopeKey = "SCOPE";

    protected static final String scopeAllEdgesValue = "SCOPE_ALL_EDGES";

    protected static final String scopeSelectedEdgesValue =
            "SCOPE_SELECTED_EDGES";

    protected static final String scopeEdgesAtSelectedNodesValue =
            "SCOPE_EDGES_AT_SELECTED_NODES";

    protected static final String connectionStyleKey = "CURVE_CONNECTION_STYLE";

    protected static final String connectionStyleDefaultValue =
            "CURVE_CONNECTION_STYLE_DEFAULT";

    protected static final String connectionStyleOrganicValue =
            "CURVE_CONNECTION_STYLE_ORGANIC";

    protected static final String uTurnSymmetryKey = "CURVE_U_TURN_SYMMETRY";

    protected static final String considerNodeLabelsKey = "CONSIDER_NODE_LABELS";

    protected static final String considerEdgeLabelsKey = "CONSIDER_EDGE_LABELS";
}
