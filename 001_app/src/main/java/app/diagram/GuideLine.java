/*
 * Draws guides for a bounds rectangle against three fixed lines, startEdge, endEdge and edge,
 * using only one side of the bounds, chosen by getSide. Unlike the parent, the span along the
 * guide axis has no center test: it always runs from 8 before the lesser of the bounds start and
 * the line start up to the greater of the bounds start and the position. getDirtyRegion and
 * drawGuides must keep the same span and side choice.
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

class GuideLine extends BoundedGuide
{
	private final double edge;

	public GuideLine(byte orientation, byte side,
	                 Offset position, double start, double extent, Object key, double weight,
	                 double startEdge, double endEdge, double edge)
	{
		super(orientation, side, position, start, extent, key, weight, startEdge, endEdge);
		this.edge = edge;
	}

	public Paintable findAt(Rectangle2D bounds)
	{
		return new GuideLineSegment(this, bounds);
	}

	public Rectangle getDirtyRegion(Rectangle2D bounds)
	{
		double tickEnd, snapEnd, boundsSide, bound;

		if (getOrientation() == 0) {
			// The lines start 8 units before the nearer of the bounds start and the line start, which
			// leaves room for the ticks.
			tickEnd = min(bounds.getX(), getStart()) - 0x08;
			snapEnd = max(bounds.getX(), getPosition().x);
			// Side 1 takes the bounds' y; any other side takes y plus height.
			boundsSide = (getSide() == 1) ? bounds.getY() : (bounds.getY() + bounds.getHeight());
			// For edge 50, boundsSide 30, startEdge 10 and endEdge 70, the rectangle starts at y
			// 10 and gets height 70 - 10 = 60.
			bound = min(min(edge, boundsSide), min(startEdge, endEdge));
			Rectangle2D.Double s = new Rectangle2D.Double(min(tickEnd, snapEnd), bound, abs(snapEnd - tickEnd), 0.0d);

			bound = max(max(edge, boundsSide), max(startEdge, endEdge));
			s.height = bound - s.y;

			Rectangle region = s.getBounds();

			region.grow(20, 20);
			return region;
		}

		tickEnd = min(bounds.getY(), getStart()) - 0x08;
		snapEnd = max(bounds.getY(), getPosition().y);
		// In this orientation side 4 takes the bounds' x; any other side takes x plus width.
		boundsSide = (getSide() == 4) ? bounds.getX() : (bounds.getX() + bounds.getWidth());
		bound = min(min(edge, boundsSide), min(startEdge, endEdge));
		Rectangle2D.Double s = new Rectangle2D.Double(bound, min(tickEnd, snapEnd), 0.0d, abs(snapEnd - tickEnd));

		bound = max(max(edge, boundsSide), max(startEdge, endEdge));
		s.width = bound - s.x;

		Rectangle region = s.getBounds();

		region.grow(20, 20);
		return region;
	}

	/**
	 * Draws four parallel lines, at startEdge, endEdge, edge and the chosen bounds side, then two
	 * ticks at tickEnd.
	 */
	public void drawGuides(Graphics2D g, Rectangle2D bounds)
	{
		double tickEnd, snapEnd, boundsSide;

		if (getOrientation() == 0) {
			tickEnd = min(bounds.getX(), getStart()) - 0x08;
			snapEnd = max(bounds.getX(), getPosition().x);
			boundsSide = (getSide() == 1) ? bounds.getY() : (bounds.getY() + bounds.getHeight());
		}
		else {
			boundsSide = (getSide() == 4) ? bounds.getX() : (bounds.getX() + bounds.getWidth());
			tickEnd = min(bounds.getY(), getStart()) - 0x08;
			snapEnd = max(bounds.getY(), getPosition().y);
		}

		if (getOrientation() == 0) {
			g.draw(new Line2D.Double(tickEnd, startEdge, snapEnd, startEdge));
			g.draw(new Line2D.Double(tickEnd, endEdge, snapEnd, endEdge));
			g.draw(new Line2D.Double(tickEnd, edge, snapEnd, edge));
			g.draw(new Line2D.Double(tickEnd, boundsSide, snapEnd, boundsSide));

			// Draw ticks
			Ticks.drawTick(g, tickEnd, startEdge, tickEnd, endEdge);
			// The ticks pair the fixed edges with each other, and edge with the chosen side of the
			// bounds.
			Ticks.drawTick(g, tickEnd, edge, tickEnd, boundsSide);
		}
		else {
			g.draw(new Line2D.Double(startEdge, tickEnd, startEdge, snapEnd));
			g.draw(new Line2D.Double(endEdge, tickEnd, endEdge, snapEnd));
			g.draw(new Line2D.Double(edge, tickEnd, edge, snapEnd));
			g.draw(new Line2D.Double(boundsSide, tickEnd, boundsSide, snapEnd));

			// Draw ticks
			Ticks.drawTick(g, startEdge, tickEnd, endEdge, tickEnd);
			Ticks.drawTick(g, edge, tickEnd, boundsSide, tickEnd);
		}
	}
}
