/*
 * Computes and draws guide lines that relate a bounds rectangle to two fixed edges, startEdge and
 * endEdge, plus the screen area they cover. findAt wraps the guide and the bounds in a
 * BoundedGuideSegment, and drawGuides and getDirtyRegion both pick the same tickEnd and snapEnd
 * span, so the region always covers what is drawn. Orientation 0 draws lines along x at y
 * coordinates; any other orientation swaps the axes.
 */
package app.diagram;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.geom.Offset;

// Bounding edges
class BoundedGuide extends Annotation implements ShapeFinder
{
	/**
	 * Fixed coordinates across the guide axis; each gets its own line, and ticks join them to the
	 * nearer side of the bounds.
	 */
	protected final double startEdge;
	protected final double endEdge;

	public BoundedGuide(byte orientation, byte side,
	                    Offset position, double start, double extent, Object key, double weight,
	                    double startEdge, double endEdge)
	{
		super(orientation, side, position, start, extent, key, weight);
		this.startEdge = startEdge;
		this.endEdge = endEdge;
	}

	/**
	 * A new segment is built on each call, holding this guide and the given bounds.
	 */
	public Paintable findAt(Rectangle2D bounds)
	{
		return new BoundedGuideSegment(this, bounds);
	}

	/**
	 * Returns the integer rectangle that encloses all four lines, found from the span along the
	 * guide axis and the lowest and highest of the four cross-axis coordinates.
	 */
	public Rectangle getDirtyRegion(Rectangle2D bounds)
	{
		double tickEnd, snapEnd, boundsStart, boundsEnd;

		if (getOrientation() == 0) {
			// When the bounds' center lies before the position, the lines run from 8 before the
			// start to the position. Otherwise they run from the position to 8 past the extent.
			if (bounds.getCenterX() < getPosition().x) {
				tickEnd = min(bounds.getX(), getStart()) - 0x08;
				snapEnd = max(bounds.getX(), getPosition().x);
			}
			else {
				snapEnd = min(bounds.getX() + bounds.getWidth(), getPosition().x);
				tickEnd = max(bounds.getX() + bounds.getWidth(), getExtent()) + 0x08;
			}
			boundsStart = bounds.getY();
			boundsEnd = bounds.getY() + bounds.getHeight();
			// The height starts at 0 and is set below. For boundsStart 10, boundsEnd 30, startEdge 5
			// and endEdge 40, the result is y 5 and height 35.
			Rectangle2D.Double s = new Rectangle2D.Double(min(tickEnd, snapEnd), min(min(boundsStart, boundsEnd), min(startEdge, endEdge)), abs(snapEnd - tickEnd), 0.0d);

			s.height = max(max(boundsStart, boundsEnd), max(startEdge, endEdge)) - s.y;

			Rectangle region = s.getBounds();

			// The 20-unit margin covers the ticks and stroke. The tickEnd/snapEnd choice must match
			// drawGuides, or repaints miss parts of the lines.
			region.grow(20, 20);
			return region;
		}

		// Example with start 0 and position.y 20: bounds y 0 and height 10 have center 5, which is
		// below 20, so tickEnd is min(0, 0) - 8 = -8 and snapEnd is max(0, 20) = 20, giving a span
		// of 28.
		boundsStart = bounds.getX();
		boundsEnd = bounds.getX() + bounds.getWidth();
		if (bounds.getCenterY() < getPosition().y) {
			tickEnd = min(bounds.getY(), getStart()) - 0x08;
			snapEnd = max(bounds.getY(), getPosition().y);
		}
		else {
			snapEnd = min(bounds.getY() + bounds.getHeight(), getPosition().y);
			tickEnd = max(bounds.getY() + bounds.getHeight(), getExtent()) + 0x08;
		}
		Rectangle2D.Double s = new Rectangle2D.Double(min(min(boundsStart, boundsEnd), min(startEdge, endEdge)), min(tickEnd, snapEnd), 0.0d, abs(snapEnd - tickEnd));

		// The width runs from the lowest to the highest of the bounds sides and both edges, so
		// lines drawn in any order are all covered.
		s.width = max(max(boundsStart, boundsEnd), max(startEdge, endEdge)) - s.x;

		Rectangle region = s.getBounds();

		region.grow(20, 20);
		return region;
	}

	/**
	 * Draws four parallel lines between tickEnd and snapEnd, at both fixed edges and both sides of
	 * the bounds, then two ticks at tickEnd.
	 */
	public void drawGuides(Graphics2D g, Rectangle2D bounds)
	{
		double tickEnd, snapEnd, boundsStart, boundsEnd;

		if (getOrientation() == 0) {
			if (bounds.getCenterX() < getPosition().x) {
				tickEnd = Math.min(bounds.getX(), getStart()) - 8.0;
				snapEnd = Math.max(bounds.getX(), getPosition().x);
			}
			else {
				snapEnd = Math.min(bounds.getX() + bounds.getWidth(), getPosition().x);
				tickEnd = Math.max(bounds.getX() + bounds.getWidth(), getExtent()) + 8.0;
			}
			boundsStart = bounds.getY();
			boundsEnd = bounds.getY() + bounds.getHeight();
		}
		else {
			boundsStart = bounds.getX();
			boundsEnd = bounds.getX() + bounds.getWidth();
			if (bounds.getCenterY() < getPosition().y) {
				tickEnd = Math.min(bounds.getY(), getStart()) - 8.0;
				snapEnd = Math.max(bounds.getY(), getPosition().y);
			}
			else {
				snapEnd = Math.min(bounds.getY() + bounds.getHeight(), getPosition().y);
				tickEnd = Math.max(bounds.getY() + bounds.getHeight(), getExtent()) + 8.0;
			}
		}

		// The span was chosen in the same way for both orientations; only the axes on which the
		// lines are placed differ.
		if (getOrientation() == 0) {
			g.draw(new Line2D.Double(tickEnd, startEdge, snapEnd, startEdge));
			g.draw(new Line2D.Double(tickEnd, endEdge, snapEnd, endEdge));
			g.draw(new Line2D.Double(tickEnd, boundsStart, snapEnd, boundsStart));
			g.draw(new Line2D.Double(tickEnd, boundsEnd, snapEnd, boundsEnd));

			// Draw ticks
			Ticks.drawTick(g, tickEnd, startEdge, tickEnd, boundsStart);
			// The second tick joins the far side of the bounds to endEdge, and the first one joins
			// startEdge to the near side.
			Ticks.drawTick(g, tickEnd, boundsEnd, tickEnd, endEdge);
		}
		else {
			g.draw(new Line2D.Double(startEdge, tickEnd, startEdge, snapEnd));
			g.draw(new Line2D.Double(endEdge, tickEnd, endEdge, snapEnd));
			g.draw(new Line2D.Double(boundsStart, tickEnd, boundsStart, snapEnd));
			g.draw(new Line2D.Double(boundsEnd, tickEnd, boundsEnd, snapEnd));

			// Draw ticks
			Ticks.drawTick(g, startEdge, tickEnd, boundsStart, tickEnd);
			Ticks.drawTick(g, endEdge, tickEnd, boundsEnd, tickEnd);
		}
	}
}
