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
	 * These are the positions of the two bounding edge lines across the guide direction.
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

	public Paintable findAt(Rectangle2D bounds)
	{
		return new BoundedGuideSegment(this, bounds);
	}

	public Rectangle getDirtyRegion(Rectangle2D bounds)
	{
		double a, b, c, d;

		if (getOrientation() == 0) {
			// When the bounds' center lies before the position, the lines run from 8 before the
			// start to the position. Otherwise they run from the position to 8 past the extent.
			if (bounds.getCenterX() < getPosition().x) {
				a = min(bounds.getX(), getStart()) - 0x08;
				b = max(bounds.getX(), getPosition().x);
			}
			else {
				b = min(bounds.getX() + bounds.getWidth(), getPosition().x);
				a = max(bounds.getX() + bounds.getWidth(), getExtent()) + 0x08;
			}
			c = bounds.getY();
			d = bounds.getY() + bounds.getHeight();
			// The height starts at 0 and is set below. For c 10, d 30, startEdge 5 and endEdge 40,
			// the result is y 5 and height 35.
			Rectangle2D.Double s = new Rectangle2D.Double(min(a, b), min(min(c, d), min(startEdge, endEdge)), abs(b - a), 0.0d);

			s.height = max(max(c, d), max(startEdge, endEdge)) - s.y;

			Rectangle region = s.getBounds();

			// The 20-unit margin covers the ticks and stroke. The a/b choice must match
			// drawGuides, or repaints miss parts of the lines.
			region.grow(20, 20);
			return region;
		}

		c = bounds.getX();
		d = bounds.getX() + bounds.getWidth();
		if (bounds.getCenterY() < getPosition().y) {
			a = min(bounds.getY(), getStart()) - 0x08;
			b = max(bounds.getY(), getPosition().y);
		}
		else {
			b = min(bounds.getY() + bounds.getHeight(), getPosition().y);
			a = max(bounds.getY() + bounds.getHeight(), getExtent()) + 0x08;
		}
		Rectangle2D.Double s = new Rectangle2D.Double(min(min(c, d), min(startEdge, endEdge)), min(a, b), 0.0d, abs(b - a));

		s.width = max(max(c, d), max(startEdge, endEdge)) - s.x;

		Rectangle region = s.getBounds();

		region.grow(20, 20);
		return region;
	}

	public void drawGuides(Graphics2D g, Rectangle2D bounds)
	{
		double b, c, d, e;

		// This mirrors the span logic in getDirtyRegion. Both methods must change together.
		if (getOrientation() == 0) {
			if (bounds.getCenterX() < getPosition().x) {
				b = Math.min(bounds.getX(), getStart()) - 8.0;
				c = Math.max(bounds.getX(), getPosition().x);
			}
			else {
				c = Math.min(bounds.getX() + bounds.getWidth(), getPosition().x);
				b = Math.max(bounds.getX() + bounds.getWidth(), getExtent()) + 8.0;
			}
			d = bounds.getY();
			e = bounds.getY() + bounds.getHeight();
		}
		else {
			d = bounds.getX();
			e = bounds.getX() + bounds.getWidth();
			if (bounds.getCenterY() < getPosition().y) {
				b = Math.min(bounds.getY(), getStart()) - 8.0;
				c = Math.max(bounds.getY(), getPosition().y);
			}
			else {
				c = Math.min(bounds.getY() + bounds.getHeight(), getPosition().y);
				b = Math.max(bounds.getY() + bounds.getHeight(), getExtent()) + 8.0;
			}
		}

		if (getOrientation() == 0) {
			g.draw(new Line2D.Double(b, startEdge, c, startEdge));
			g.draw(new Line2D.Double(b, endEdge, c, endEdge));
			g.draw(new Line2D.Double(b, d, c, d));
			g.draw(new Line2D.Double(b, e, c, e));

			// Draw ticks
			Ticks.drawTick(g, b, startEdge, b, d);
			Ticks.drawTick(g, b, e, b, endEdge);
		}
		else {
			g.draw(new Line2D.Double(startEdge, b, startEdge, c));
			g.draw(new Line2D.Double(endEdge, b, endEdge, c));
			g.draw(new Line2D.Double(d, b, d, c));
			g.draw(new Line2D.Double(e, b, e, c));

			// Draw ticks
			Ticks.drawTick(g, startEdge, b, d, b);
			Ticks.drawTick(g, endEdge, b, e, b);
		}
	}
}
