package app.diagram;

/**
 * The route of an edge handed to a path painter.
 */
public interface Route
{
}
