/*
 * Copies a chosen set of nodes and edges from one graph into another, skipping any element the
 * insertion filter rejects. The three package entry points all lead to copyGraphInto. It calls
 * preCopy, copies nodes while recording each original-to-copy pair in a node map, then copies
 * edges whose two endpoints can be mapped, and finally passes both maps to postCopy.
 * getNodesToCopy and getEdgesToCopy build filtered cursors over a graph node's elements.
 */
package app.diagram;

import java.util.Map;

import app.algo.AbstractGraphCopier;
import app.algo.CopyFactory;
import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.GraphSink;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.TreeNode;

/**
 * Graph copier that only copies the elements accepted by its insertion filter.
 */
final class GraphCopier extends AbstractGraphCopier {
    /**
     * Null means no filtering, and every check below treats it as accepting all elements.
     */
    private final InsertionFilter filter;
    private final ClipboardSupport owner;
    
    
    GraphCopier(final ClipboardSupport owner,
    final CopyFactory factory, final InsertionFilter filter) {
        super(factory);
        this.owner = owner;
        this.filter = filter;
    }
    
    /**
     * Walks the node's own cursor and collects each accepted node into a fresh list, whose cursor
     * is returned.
     */
    protected NodeCursor getNodesToCopy(final GraphNode node) {
        final NodeList nodes = new NodeList();
        
        NodeCursor managed = node.nodeCursor();
        while (managed.isValid()) {
            final TreeNode item = managed.current();
            if ((filter == null)
            || filter.acceptInsertion(item)) {
                nodes.add(item);
            }
            managed.advance();
        }
        return nodes.cursor();
    }
    
    protected EdgeCursor getEdgesToCopy(final GraphNode node) {
        final GraphSink edges = new GraphSink();
        
        EdgeCursor managed = node.edgeCursor();
        while (managed.isValid()) {
            final GraphEdge item = managed.current();
            if ((filter == null)
            || filter.acceptInsertion(item)) {
                edges.add(item);
            }
            managed.advance();
        }
        return edges.cursor();
    }
    
    /**
     * Copies nodes only; the edge cursor and edge list passed on are null, so the edge loop is
     * skipped.
     */
    void copyNodes(final GraphNode root,
    final NodeCursor nodes,
    final GraphNode context,
    final NodeList copies) {
        copyGraphInto(getCopyFactory(), root,
        nodes, null,
        context, copies, null);
    }
    
    /**
     * Copies edges only, so the node map stays empty and every endpoint goes through mapNode's
     * fallback.
     */
    void copyEdges(final GraphNode root,
    final EdgeCursor edges,
    final GraphNode context,
    final GraphSink copies) {
        copyGraphInto(getCopyFactory(), root,
        null, edges,
        context, null, copies);
    }
    
    void copyGraph(final GraphNode sourceGraph,
    final NodeCursor nodes, final EdgeCursor edges,
    final GraphNode targetGraph, final NodeList nodeCopies,
    final GraphSink edgesCopies) {
        copyGraphInto(getCopyFactory(), sourceGraph,
        nodes, edges,
        targetGraph, nodeCopies, edgesCopies);
    }
    
    private void copyGraphInto(
    final CopyFactory copier,
    final GraphNode sourceGraph,
    final NodeCursor nodes,
    final EdgeCursor edges,
    final GraphNode targetGraph,
    final NodeList nodeCopies,
    final GraphSink edgesCopies) {
        preCopy(copier, sourceGraph, targetGraph); // initialize
        
        final Map nodemap = createNodeMap();
        if (nodes != null) {
            for (; nodes.isValid(); nodes.advance()) {
                final TreeNode node = nodes.current();
                // The filter is checked again here because callers may pass cursors that
                // getNodesToCopy did not build.
                if ((filter != null)
                && !filter.acceptInsertion(node)) {
                    continue;
                }
                final TreeNode nc = copyNode(
                copier, targetGraph, node);
                // A null copy leaves the node out of the map, so edges touching it fall back to
                // resolveNode.
                if (nc != null) {
                    nodemap.put(node, nc);
                    if (nodeCopies != null) {
                        nodeCopies.add(nc);
                    }
                }
            }
        }
        
        final Map edgemap = createEdgeMap();
        if (edges != null) {
            for (; edges.isValid(); edges.advance()) {
                final GraphEdge edge = edges.current();
                if ((filter != null)
                && !filter.acceptInsertion(edge)) {
                    continue; // next edge
                }
                final TreeNode va = edge.getSource();
                final TreeNode vb = edge.getTarget();
                
                // Example: for edge u->v where only u was copied, u maps to its copy from the map
                // and v goes through ClipboardSupport.resolveNode; a null from either skips the
                // edge.
                final TreeNode a = mapNode(sourceGraph, va, targetGraph, nodemap);
                final TreeNode b = mapNode(sourceGraph, vb, targetGraph, nodemap);
                if ((a != null) && (b != null)) {
                    final GraphEdge ec = copyEdge(
                    copier, targetGraph, a, b,
                    edge);
                    if (ec != null) {
                        edgemap.put(edge, ec);
                        if (edgesCopies != null) {
                            edgesCopies.add(ec);
                        }
                    }
                }
            }
        }
        postCopy(
        copier, sourceGraph, targetGraph, nodemap, edgemap);
    }
    
    /**
     * Prefers the copy made in this run; otherwise ClipboardSupport looks up a counterpart in the
     * target graph, and a null result makes the caller skip the edge.
     */
    private TreeNode mapNode(final GraphNode sourceGraph,
    final TreeNode node, final GraphNode targetGraph, final Map nodemap) {
        final TreeNode mapped = (TreeNode) nodemap.get(node);
        if (mapped != null) {
            return mapped;
        }
        return ClipboardSupport.resolveNode(owner,
        sourceGraph, node, targetGraph);
    }
    
} // GraphCopier
