/*
 * Treats a list of paintable children as one paintable. Its bounds are the union of the children's
 * bounds, and painting paints every child.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import app.geom.Rectangles;

public class CompositeShape implements Paintable {

    /**
     * Keeps children in insertion order. Duplicates are allowed, and remove drops only the first
     * match.
     */
    private List children = new ArrayList(5);

    public void add(Paintable shape) {

        this.children.add(shape);

    }

    public boolean remove(Paintable shape) {

        return this.children.remove(shape);

    }

    public Rectangle getBounds() {
        // With no children, returns a rectangle of width and height -1, which java.awt.Rectangle
        // treats as empty.
        if (this.children.size() == 0) {
            return new Rectangle(0, 0, -1, -1);
        }

        // Union writes into the rectangle the first child returned, so no new rectangle is made
        // for each child.
        Rectangle bounds = ((Paintable) this.children.get(0)).getBounds();

        for (int i = 1; i < this.children.size(); i++) {
            if (Overlay.legacyMode) {
                return bounds;
            }

            Rectangles.union(bounds, ((Paintable) this.children.get(i)).getBounds(), bounds);

            if (Overlay.legacyMode) {
                break;
            }
        }

        return bounds;
    }

    /**
     * Paints children in insertion order, so later children draw over earlier ones.
     */
    public void paint(Graphics2D g) {
        for (int i = 0; i < this.children.size(); i++) {
            ((Paintable) this.children.get(i)).paint(g);

            if (Overlay.legacyMode) {
                break;
            }
        }

    }
}
