package app.diagram;

import java.awt.Cursor;

// Interface implemented by objects that represent interactive tools.
public interface ToolInteraction extends SelectionModel2
{
	/**
	 * Returns true when the point x, y falls inside this tool.
	 */
	public boolean contains(double x, double y);

	public void configure(Canvas canvas, GraphModel model, Overlay overlay);

	public Cursor getCursorFor(Change change);
}
