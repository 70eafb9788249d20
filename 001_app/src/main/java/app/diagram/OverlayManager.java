/*
 * Keeps three collections of drawable items for a canvas (paintable shapes, overlays and graphic
 * items) and repaints only the part of the visible area they cover. The bounds from the last pass
 * stay in cachedBounds, so each repaint covers both where items were and where they are now.
 * invalidate drops that cache, so the next redraw refreshes the whole canvas. Model events drive
 * this: type 0 redraws, and types 3 and 4 invalidate.
 */
package app.diagram;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.Rectangles;
import app.model.ModelEvent;
import app.model.ModelListener;
import app.model.SelectableNode;
import app.reflect.NodeIterator;

public class OverlayManager implements ModelListener {
    private final Canvas canvas;

    private ShapeList shapes;

    private List overlays;

    private List graphics;

    /**
     * World-space area covered by items at the last computeBounds call. Null means unknown, which
     * makes the next redraw refresh everything.
     */
    private Rectangle2D.Double cachedBounds;

    /**
     * While true, redraw refreshes the whole canvas every time and keeps the cache empty.
     */
    private boolean dirty;

    /**
     * For a selected, shared node, the renderer is switched to immediate mode for this redraw only
     * and then restored to its earlier setting. Types 3 and 4 only drop the cache, and any other
     * type is ignored.
     */
    public void onEvent(ModelEvent event) {
        switch (event.getType()) {
            case 0: {
                Object source = event.getSource();
                boolean isShared = source instanceof SelectableNode && ((SelectableNode) source).isSelected() && ((SelectableNode) source).isShared();
                boolean wasImmediate = this.canvas.getRenderer().isImmediate();
                if (isShared) {
                    this.canvas.getRenderer().setImmediate(true);
                }
                redraw();
                if (isShared) {
                    this.canvas.getRenderer().setImmediate(wasImmediate);
                    if (Overlay.legacyMode) {
                        break;
                    }
                }
                return;
            }
            case 3:
                break;
            case 4: {
                invalidate();
                return;
            }
            default:
                return;
        }
        invalidate();
        if (!Overlay.legacyMode) {
            return;
        }
        invalidate();
    }

    public OverlayManager(Canvas canvas) {
        this.canvas = canvas;

        this.cachedBounds = null;

        this.dirty = false;

        this.shapes = new ShapeList();

        this.overlays = new ArrayList();

        this.graphics = new ArrayList();
    }

    public Canvas getCanvas() {
        return this.canvas;
    }

    public void addShape(Paintable s) {
        // Every add and remove method ignores null items.
        if (s == null) {
            return;
        }

        this.shapes.add(s);
    }

    public void removeShape(Paintable s) {
        if (s == null) {
            return;
        }

        this.shapes.remove(s);
    }

    public void addGraphic(GraphicItem a) {
        if (a == null) {
            return;
        }

        this.graphics.add(a);
    }

    public void removeGraphic(GraphicItem a) {
        if (a == null) {
            return;
        }

        this.graphics.remove(a);
    }

    public void addOverlay(Overlay o) {
        if (o == null) {
            return;
        }

        this.overlays.add(o);
    }

    public void removeOverlay(Overlay o) {
        if (o == null) {
            return;
        }

        this.overlays.remove(o);
    }

    /**
     * Removes every item but keeps cachedBounds, so the next partial redraw still covers where the
     * removed items were.
     */
    public void clearAll() {
        this.overlays.clear();

        this.graphics.clear();

        this.shapes.clear();
    }

    public void invalidate() {
        this.cachedBounds = null;
    }

    public void repaint() {
        this.canvas.refresh();
    }

    /**
     * There are three cases. When dirty, the whole canvas is refreshed. With no cache, bounds are
     * computed only to seed it and everything is refreshed. Otherwise only the changed area is
     * repainted, and nothing is painted unless that area has positive width and height.
     */
    public void redraw() {
        if (this.dirty) {
            this.canvas.refresh();

            invalidate();

            return;
        }

        if (this.cachedBounds == null) {
            computeBounds();

            this.canvas.refresh();

            if (!Overlay.legacyMode) {
                return;
            }
        }

        Rectangle2D.Double area = computeBounds();

        if ((area.width > 0.0D) && (area.height > 0.0D)) {
            this.canvas.repaintArea(area.x, area.y, area.width, area.height);
        }
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * Either value also drops the cache, so clearing dirty still leads to one more full refresh.
     */
    public void setDirty(boolean b) {
        this.dirty = b;

        invalidate();
    }

	/**
	 * Returns the area to repaint: the union of the previous and the current
	 * bounds of all items that intersect the visible part of the canvas,
	 * clipped to that part and padded by 10 on each side.
	 */
    private Rectangle2D.Double computeBounds() {
        boolean legacy = Overlay.legacyMode;

        Canvas c = this.canvas;

        // Converts the canvas pixel corners (0, 0) and (width, height) to world coordinates to get
        // the visible rectangle.
        double left = c.toWorldX(0);

        double top = c.toWorldY(0);

        Rectangle2D.Double visible = new Rectangle2D.Double(left, top, c.toWorldX(c.getWidth()) - left, c.toWorldY(c.getHeight()) - top);

        Rectangle2D.Double bounds = new Rectangle2D.Double();

        // Collects the bounds of the items seen in this pass and becomes the new cache at the end.
        Rectangle2D.Double currentBounds = new Rectangle2D.Double();

		// Emptify the rect.
        currentBounds.setRect(0, 0, -1.0D, -1.0D);

		//
		// Accumulate all the bounds of Paintable shapes that intersect
		// with the visible drawing area.
		//
        for (NodeIterator i = this.shapes.cursor(); i.ok();) {
			// Emptify the rect.
            bounds.setRect(0, 0, -1.0D, -1.0D);

            // One rectangle object is reset and reused for every item's bounds.
            measureShape((Paintable) i.current(), bounds);

            boolean intersects = visible.intersects(bounds);

            if (legacy) {
                break;
            }

            if (intersects) {
				// Include in final boundary.
                Rectangles.union(currentBounds, bounds, currentBounds);
            }

            i.next();
        }

        // Overlays and graphic items report their bounds through their own calcBounds, which
        // writes into the given rectangle.
        int length = this.overlays.size();

        for (int m = 0; m < length; m++) {
            Overlay o = (Overlay) this.overlays.get(m);

			// Emptify the rect.
            bounds.setRect(0, 0, -1.0D, -1.0D);

            measureOverlay(o, bounds);

            boolean intersects = visible.intersects(bounds);

            if (legacy) {
                break;
            }

            if (intersects) {
				// Include in final boundary.
                Rectangles.union(currentBounds, bounds, currentBounds);
            }
        }

        length = this.graphics.size();

        for (int m = 0; m < length; m++) {
            GraphicItem a = (GraphicItem) this.graphics.get(m);

			// Emptify the rect.
            bounds.setRect(0, 0, -1.0D, -1.0D);

            measureGraphic(a, bounds);

            boolean intersects = visible.intersects(bounds);

            if (legacy) {
                break;
            }

            if (intersects) {
				// Include in final boundary.
                Rectangles.union(currentBounds, bounds, currentBounds);
            }
        }

        // With no cache yet, the whole visible area stands in for the previous bounds, so the
        // first result covers the full view.
        if (this.cachedBounds == null) {
            this.cachedBounds = visible;
        }

        // The union of the previous and current bounds, clipped to the view, is what must be
        // repainted. For example, an item moving from (0,0,30,30) to (50,0,30,30) inside the view
        // gives (0,0,80,30), padded to (-10,-10,100,50).
        Rectangles.union(this.cachedBounds, currentBounds, bounds);

        Rectangles.intersect(visible, bounds, bounds);

        // A negative width or height marks an empty result, which is left unpadded; redraw then
        // skips it.
        if ((bounds.width >= 0.0D) && (bounds.height >= 0.0D)) {
            bounds.x -= 10.0D;

            bounds.y -= 10.0D;

            bounds.width += 20.0D;

            bounds.height += 20.0D;
        }

        // The new cache holds only this pass's items, unclipped and unpadded, so the next call
        // repaints where they are now.
        this.cachedBounds = currentBounds;

        return bounds;
    }

    /**
     * Unlike the other two measure methods, this widens target by union with the shape's bounds.
     * Subclasses can override any of the three.
     */
    protected void measureShape(Paintable shape, Rectangle2D target) {
        Rectangles.union(shape.getBounds(), target, target);
    }

    protected void measureGraphic(GraphicItem a, Rectangle2D target) {
        a.calcBounds(target);
    }

    protected void measureOverlay(Overlay o, Rectangle2D target) {
        o.calcBounds(target);
    }
}
