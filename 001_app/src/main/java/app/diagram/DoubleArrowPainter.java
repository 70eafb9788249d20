/*
 * Draws two quadratic curves mirrored across the x axis, in a local frame ending just left of the
 * origin. Both paths are built once in the constructor and reused by every paint.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * Paints two mirrored curves as an overlay decoration.
 */
class DoubleArrowPainter implements Paintable {
    GeneralPath upperCurve = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
    GeneralPath lowerCurve = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
    
    DoubleArrowPainter() {
        upperCurve.moveTo(-11, -5);
        upperCurve.quadTo(-4, -5, -1, 0.25f);
        lowerCurve.moveTo(-11, 5);
        lowerCurve.quadTo(-4, 5, -1, -0.25f);
    }
    
    public Rectangle getBounds() {
        return null;
    }
    
    public void paint(Graphics2D g) {
        // The caller's stroke is restored afterwards, so later drawing on the shared Graphics2D is
        // unaffected.
        Stroke old = g.getStroke();
        g.setStroke(LineStyles.ARROW_STROKE);
        g.draw(upperCurve);
        g.draw(lowerCurve);
        g.setStroke(old);
    }
} // DoubleArrowPainter
