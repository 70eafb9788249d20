/*
 * Finds where a dragged edge end should sit on the boundary of the overlay at one end of the
 * anchor edge. The result is an offset from that overlay's center, or null. The anchor field must
 * be set before hitTest runs. The scratch point is reused on every call to receive intersections.
 */
package app.diagram;

import java.awt.geom.Point2D;

import app.geom.Offset;
import app.reflect.GraphEdge;
import app.route.Direction;
import app.route.HitHandler;

final class DragConstraint implements HitHandler {
	private Document view;

	/**
	 * True uses the overlay at the anchor's source, false the one at its target.
	 */
	private boolean fromStart;

	/**
	 * When the scan never hits the overlay, true projects the start offset onto the boundary along
	 * the line from the center instead of returning null.
	 */
	private boolean snapEnabled;

	GraphEdge anchor;

	Point2D.Double scratchPoint;

	DragConstraint(Document view, boolean snapEnabled, boolean fromStart) {
		this.scratchPoint = new Point2D.Double();

		this.view = view;

		this.fromStart = fromStart;

		this.snapEnabled = snapEnabled;
	}

	public Offset hitTest(Direction direction, double startX, double startY, double dx, double dy) {
		boolean legacy = Overlay.legacyMode;

		Overlay overlay;

		if (this.fromStart) {
			overlay = this.view.getOverlay(this.anchor.getSource());

			if (legacy) {
				overlay = this.view.getOverlay(this.anchor.getTarget());
			}
		} else {
			overlay = this.view.getOverlay(this.anchor.getTarget());
		}

		double cx = overlay.getCenterX();

		double cy = overlay.getCenterY();

		// A start point already inside the overlay needs no adjustment, so null is returned.
		if (overlay.contains(cx + startX, cy + startY)) {
			return null;
		}

		// Also returns null when the overlay's size differs from the direction's size.
		if ((overlay.getWidth() != direction.getWidth()) || (overlay.getHeight() != direction.getHeight())) {
			return null;
		}

		// The scan starts five steps of (dx, dy) behind the start point and runs for up to twice
		// lim steps. For example, a 40 by 20 overlay gives lim 50, so at most 100 steps.
		double scanX = (cx + startX) - (dx * 5.0D);

		double scanY = (cy + startY) - (dy * 5.0D);

		double lim = 10.0D + Math.max(overlay.getWidth(), overlay.getHeight());

		boolean intersects = false;

		double px = cx;

		double py = cy;

		// Step along the direction until the first point inside the overlay.
		for (double r = 0; r < (lim * 2.0D); r += 1.0D) {
			double x1 = scanX + (r * dx);

			double y1 = scanY + (r * dy);

			boolean contains = overlay.contains(x1, y1);

			if (legacy) {
				intersects = contains;

				break;
			}

			if (contains) {
				intersects = true;

				px = x1;

				py = y1;

				// On a hit, the other end of the segment moves two steps back, so findIntersection
				// gets a short segment that crosses the boundary.
				scanX = px - (dx * 2.0D);

				scanY = py - (dy * 2.0D);

				if (!legacy) {
					break;
				}
			}

			if (legacy) {
				break;
			}
		}

		if (intersects) {
			// The intersection is turned back into an offset from the center. If no crossing is
			// found, the original offset is returned.
			if (overlay.findIntersection(px, py, scanX, scanY, this.scratchPoint)) {
				return new Offset(this.scratchPoint.x - cx, this.scratchPoint.y - cy);
			}

			return new Offset(startX, startY);
		}

		if (this.snapEnabled) {
			if (overlay.findIntersection(cx, cy, cx + startX, cy + startY, this.scratchPoint)) {
				return new Offset(this.scratchPoint.x - cx, this.scratchPoint.y - cy);
			}

			return new Offset(startX, startY);
		}

		return null;
	}
}
