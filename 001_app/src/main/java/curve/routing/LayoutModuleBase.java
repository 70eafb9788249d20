package curve.routing;

import java.util.HashMap;
import java.util.Map;

import app.diagram.DiagramGraph;
import app.layout.Layouter;
import app.option.OptionSet;
import app.reflect.DataProvider;

/**
 * Base of layout modules: a named module with its options, run on a graph by start(). Data
 * providers a module puts on the graph for a run are backed up first and restored afterwards.
 */
public abstract class LayoutModuleBase {
    private final String name;
    private boolean undoable;
    private OptionSet options;
    private DiagramGraph graph;
    private final Map backups = new HashMap();

    protected LayoutModuleBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUndoable(boolean undoable) {
        this.undoable = undoable;
    }

    public boolean isUndoable() {
        return undoable;
    }

    public OptionSet getOptions() {
        if (options == null) {
            options = createDefaultParameters();
        }
        return options;
    }

    protected DiagramGraph getGraph() {
        return graph;
    }

    /**
     * Runs the module on graph; an undoable run is one batch of changes for the graph's listeners.
     */
    public void start(DiagramGraph graph) {
        this.graph = graph;
        if (undoable) {
            graph.firePreEvent();
        }
        try {
            runLayout();
        } finally {
            if (undoable) {
                graph.firePostEvent();
            }
            this.graph = null;
        }
    }

    /**
     * Runs a layouter on the graph and moves the graph's drawing to the result.
     */
    protected void routeSelectedEdges(Layouter layouter) {
        graph.applyLayouter(layouter);
    }

    protected void backupDataProvider(DiagramGraph graph, Object key) {
        backups.put(key, graph.getDataProvider(key));
    }

    protected void restoreDataProvider(DiagramGraph graph, Object key) {
        DataProvider old = (DataProvider) backups.remove(key);
        if (old == null) {
            graph.removeDataProvider(key);
        } else {
            graph.addDataProvider(key, old);
        }
    }

    protected abstract void runLayout();

    protected abstract OptionSet createDefaultParameters();
}
