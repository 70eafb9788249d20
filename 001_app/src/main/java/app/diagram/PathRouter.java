package app.diagram;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Computes edge paths, either curved or not.
 */
public class PathRouter implements RouteStrategy {
    /**
     * The same factor is passed to both curved and polyline paths.
     */
    private static final double CURVE_FACTOR = 0.75;
    private boolean curved;
    
    /**
     * Default constructor; creates a curved router.
     */
    public PathRouter() {
        // Routers are curved unless told otherwise.
        this(true);
    }
    
    /**
     * @param curved whether this router shall render curved paths
     */
    public PathRouter(final boolean curved) {
        this.curved = curved;
    }
    
    /**
     * Whether this router is set to render curved paths.
     * 
     * @return <code>true</code> if this router is currently rendering curves
     */
    public boolean isCurved() {
        return curved;
    }
    
    /**
     * Set the router to render curved paths.
     * 
     * @param curved <code>true</code> if this router shall render curves
     */
    public void setCurved(final boolean curved) {
        this.curved = curved;
    }
    
    /**
     * Computes the path for the given edge.
     *
     * @param edge the edge whose route must be computed
     * @param points the points of the edge
     * @param path the path object to use as the edge path
     * @param source the source location
     * @param target the target location
     */
    public byte route(final GraphItem edge,
            final ControlPoints points, 
            final GeneralPath path,
            final Point2D source, final Point2D target) {
        // An edge without control points always gets a plain path, even when curved is set.
        if (points.isEmpty()) {
            return PathBuilder.createPath(edge, path, source, target);
        }
        if (isCurved()) {
            return PathBuilder.createCurvedPath(edge, 
                    path, source, target,
                CURVE_FACTOR);
        }
        return PathBuilder.createPolylinePath(edge, 
                path, source, target,
            CURVE_FACTOR);
    }

}
