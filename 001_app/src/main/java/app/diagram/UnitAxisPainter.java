/*
 * Draws a one-unit x-axis segment from the origin through the given AxisRenderer and reports fixed
 * 100 by 100 bounds at the origin.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class UnitAxisPainter implements Paintable {
    
    private final AxisRenderer renderer;
    
    
    UnitAxisPainter(final AxisRenderer renderer) {
        this.renderer = renderer;
    }
    
    public void paint(Graphics2D ctx) {
        // draw one unit on the x axis
        renderer.drawAxis(ctx, 0, 0, 1, 0);
    }
    
    public Rectangle getBounds() {
        return new Rectangle(0, 0, 100, 100);
    }
    
} // UnitAxisPainter
