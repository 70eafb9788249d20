/*
 * Wraps a canvas as a component by passing it to the base class with the flag set to true.
 */
package app.diagram;

public class CanvasView extends ComponentBase {
    public CanvasView(Canvas canvas) {
        super(canvas, true);
    }
}
