/*
 * Finds a paintable from a rectangle; what counts as a match is up to implementations.
 */
package app.diagram;

import java.awt.geom.Rectangle2D;

interface ShapeFinder {
	Paintable findAt(Rectangle2D bounds);
}
