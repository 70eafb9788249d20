package app.diagram;

import java.awt.Graphics2D;

/**
 * An object which can draw a representation of itself onto a graphics
 * context.
 */
public interface Painter {
    /**
     * Paints a representation of the object.
     *
     * @param graphics      The graphics context to paint into.
     * @param x             The x coordinate of the top-left point of the
     *                      rectangle.
     * @param y             The y coordinate of the top-left point of the
     *                      rectangle.
     * @param width         The width of the rectangle.
     * @param height        The height of the rectangle.
     */
    void paint(Graphics2D graphics, int x, int y, int width, int height);
}
