package app.diagram;

/**
 * Something a Document can be owned by and attached to.
 */
public interface DiagramHost
{
}
