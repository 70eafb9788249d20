package app.diagram;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.geom.Offset;

/**
 * This adds a fourth guide line at edge, next to the start and end edges of BoundedGuide.
 */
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
		double a, b, c, d;

		// Orientation 0 lays the lines horizontally along x; any other value lays them vertically
		// along y.
		if (getOrientation() == 0) {
			// The lines start 8 units before the nearer of the bounds start and the line start, which
			// leaves room for the ticks.
			a = min(bounds.getX(), getStart()) - 0x08;
			b = max(bounds.getX(), getPosition().x);
			// Side 1 measures from the top of the bounds and any other side from the bottom. Side
			// 4 plays the same role for left below.
			c = (getSide() == 1) ? bounds.getY() : (bounds.getY() + bounds.getHeight());
			// The region spans from the lowest to the highest of the four line positions.
			d = min(min(edge, c), min(startEdge, endEdge));
			Rectangle2D.Double s = new Rectangle2D.Double(min(a, b), d, abs(b - a), 0.0d);

			d = max(max(edge, c), max(startEdge, endEdge));
			s.height = d - s.y;

			Rectangle region = s.getBounds();

			// The 20-unit margin covers the ticks and the stroke width. This must stay in step
			// with drawGuides, or repaints leave traces.
			region.grow(20, 20);
			return region;
		}

		a = min(bounds.getY(), getStart()) - 0x08;
		b = max(bounds.getY(), getPosition().y);
		c = (getSide() == 4) ? bounds.getX() : (bounds.getX() + bounds.getWidth());
		d = min(min(edge, c), min(startEdge, endEdge));
		Rectangle2D.Double s = new Rectangle2D.Double(d, min(a, b), 0.0d, abs(b - a));

		d = max(max(edge, c), max(startEdge, endEdge));
		s.width = d - s.x;

		Rectangle region = s.getBounds();

		region.grow(20, 20);
		return region;
	}

	public void drawGuides(Graphics2D g, Rectangle2D bounds)
	{
		double a, b, c, d;

		if (getOrientation() == 0) {
			a = min(bounds.getX(), getStart()) - 0x08;
			b = max(bounds.getX(), getPosition().x);
			c = (getSide() == 1) ? bounds.getY() : (bounds.getY() + bounds.getHeight());
		}
		else {
			c = (getSide() == 4) ? bounds.getX() : (bounds.getX() + bounds.getWidth());
			a = min(bounds.getY(), getStart()) - 0x08;
			b = max(bounds.getY(), getPosition().y);
		}

		if (getOrientation() == 0) {
			g.draw(new Line2D.Double(a, startEdge, b, startEdge));
			g.draw(new Line2D.Double(a, endEdge, b, endEdge));
			g.draw(new Line2D.Double(a, edge, b, edge));
			g.draw(new Line2D.Double(a, c, b, c));

			// Draw ticks
			Ticks.drawTick(g, a, startEdge, a, endEdge);
			// The ticks sit at the line start and join startEdge to endEdge and edge to the bounds
			// side.
			Ticks.drawTick(g, a, edge, a, c);
		}
		else {
			g.draw(new Line2D.Double(startEdge, a, startEdge, b));
			g.draw(new Line2D.Double(endEdge, a, endEdge, b));
			g.draw(new Line2D.Double(edge, a, edge, b));
			g.draw(new Line2D.Double(c, a, c, b));

			// Draw ticks
			Ticks.drawTick(g, startEdge, a, endEdge, a);
			Ticks.drawTick(g, edge, a, c, a);
		}
	}
}
