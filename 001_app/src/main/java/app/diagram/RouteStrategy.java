package app.diagram;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Builds the path of an edge from source to target; returns the kind of path built.
 */
public interface RouteStrategy
{
  byte route(GraphItem edge, ControlPoints points, GeneralPath path, Point2D source, Point2D target);
}
