/*
 * Holds routing data for one edge: whether it is routed, the side codes at each end, its style and
 * its end nodes. The constructor leaves the end points and arrow references null.
 */
package app.diagram;

import app.geom.Offset;
import app.reflect.TreeNode;
import app.style.EdgeStyle;

/**
 * Routing information for an edge.
 */
class EdgeInfo {
    boolean routed;
    byte sourceSide;
    byte targetSide;
    EdgeStyle style;
    TreeNode source;
    TreeNode target;
    
    Offset sourcePoint;
    Offset targetPoint;
    Reference sourceArrow;
    Reference targetArrow;
    
    EdgeInfo(final boolean routed,
    final byte sourceSide,
    final byte targetSide,
    final EdgeStyle style,
    final TreeNode source,
    final TreeNode target) {
        this.routed = routed;
        this.sourceSide = sourceSide;
        this.targetSide = targetSide;
        this.source = source;
        this.target = target;
        this.style = style;
    }
    
} // EdgeInfo
