package app.diagram;

/**
 * A reference to an edge end or arrow.
 */
public interface Reference
{
}
