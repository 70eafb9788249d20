package app.diagram;

/**
 * A node as seen by a line factory.
 */
public interface Node
{
}
