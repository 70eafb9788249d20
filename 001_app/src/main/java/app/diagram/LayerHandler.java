package app.diagram;

/**
 * Part of an edge implementation context, kept in the registry under its part class.
 */
public interface LayerHandler
{
}
