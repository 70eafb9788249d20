/*
 * Draws a straight line through the annotation's position, stretched past its start and extent at
 * both ends, and then draws a marker at the position.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import app.geom.Offset;

class ArrowLine extends Annotation {

    /**
     * Extra length added beyond each end of the line.
     */
    private static final double MARGIN = 10.0;

    ArrowLine(byte orientation, Offset position, double start, double extent) {
        super(orientation, (byte) 16, position, start, extent, null, 0.5D);
    }

    public void paint(Graphics2D g) {
        Offset position = getPosition();

        double x = position.x;
        double y = position.y;

        double left = getStart();

        double right = getExtent();

        Line2D line;

        // Orientation 1 draws a vertical line at x, and any other value draws a horizontal one at
        // y. For example, start 20 and extent 80 give a segment from 10 to 90.
        if (getOrientation() == 1) {
            line = new Line2D.Double(x, left - MARGIN, x, right + MARGIN);

            if (!Overlay.legacyMode) {
                g.draw(line);

                drawMarker(g, x, y);

                return;
            }
        }

        line = new Line2D.Double(left - MARGIN, y, right + MARGIN, y);

        g.draw(line);

        drawMarker(g, x, y);
    }
}
