package app.diagram;

import java.util.Map;

import app.core.GraphCopier;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.GraphSink;
import app.reflect.TreeNode;

/**
 * Copier wrapper.
 *
 * Delegates copy operations to an inner GraphCopier, records the mapping
 * between copies and their originals, and adds copied entries to a
 * GraphSink.
 */
class MappingCopier implements GraphCopier {
    private GraphCopier delegate;

    private Map reverseMap;

    private Map forwardMap;

    private Map entryMap;

    private GraphSink sink;

    /**
     * The first map receives copy to original node, the second original to copy, and the third
     * copied edge to original edge. All three maps are stored as given and filled in place.
     */
    MappingCopier(GraphCopier delegate, GraphSink sink, Map reverseMap, Map forwardMap, Map entryMap) {
        this.delegate = delegate;

        this.reverseMap = reverseMap;

        this.forwardMap = forwardMap;

        this.entryMap = entryMap;

        this.sink = sink;
    }

    public GraphEdge copyEntry(GraphNode graph, TreeNode source, TreeNode target, GraphEdge original) {
		// Copy the entry;
        GraphEdge copy = this.delegate.copyEntry(graph, source, target, original);

		// Record that we copied this entry.
        this.entryMap.put(copy, original);

		// Add it to the sink.
        this.sink.add(copy);

        return copy;
    }

    public TreeNode copyNode(GraphNode graph, TreeNode original) {
        TreeNode copy = this.delegate.copyNode(graph, original);

        // Both directions are recorded so either side can be looked up. Copying the same node
        // again overwrites its forward entry.
        this.reverseMap.put(copy, original);

        this.forwardMap.put(original, copy);

        return copy;
    }

    public GraphNode getRoot() {
        return this.delegate.getRoot();
    }

    /**
     * Bulk copies go straight to the delegate, so nothing is recorded in the maps or added to the
     * sink.
     */
    public void copyAll(GraphNode src, GraphNode dst, Map nodeMap, Map edgeMap) {
        this.delegate.copyAll(src, dst, nodeMap, edgeMap);
    }

    public void copyInto(GraphNode src, GraphNode dst) {
        this.delegate.copyInto(src, dst);
    }
}
