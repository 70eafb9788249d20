/*
 * Draws one node's style through a NodeDrawer at each point of a point list, then draws the
 * drawer's highlight when it is shown and set. The reported bounds grow to include the highlight
 * under that same condition, so a repaint of these bounds covers everything paint draws.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class NodeLayer implements Paintable {
    x.reflect.Listeners nodes;
    Rectangle2D bounds;
    app.reflect.TreeNode node;
    x.reflect.Style style;
    private final NodeDrawer drawer;

    NodeLayer(final NodeDrawer drawer, final x.reflect.Listeners nodes, final Rectangle2D bounds, final app.reflect.TreeNode node, final x.reflect.Style style) {
        this.drawer = drawer;
        this.nodes = nodes;
        this.bounds = bounds;
        this.node = node;
        this.style = style;
    }

    public void paint(final Graphics2D g2) {
        final boolean opaque = Rect.opaque;
        // Each cursor item is cast to Point2, so the list must hold only points.
        final x.reflect.Cursor cursor = this.nodes.cursor();
        while (cursor.hasCurrent()) {
            this.drawer.drawNodeAt(g2, (x.geom.Point2)cursor.current(), this.node, this.style);
            cursor.next();
            if (opaque) {
                return;
            }
            if (opaque) {
                break;
            }
        }
        if (NodeDrawer.showsHighlight(this.drawer) && this.drawer.highlighted != null) {
            this.drawer.drawHighlight(g2, this.drawer.highlighted);
        }
    }

    /**
     * Returns the integer enclosure of the rectangle, joined with the highlight area under the
     * same condition that paint checks.
     */
    public Rectangle getBounds() {
        if (NodeDrawer.showsHighlight(this.drawer) && this.drawer.highlighted != null) {
            return this.bounds.getBounds().createUnion(NodeDrawer.highlightBounds(this.drawer)).getBounds();
        }
        return this.bounds.getBounds();
    }
}
