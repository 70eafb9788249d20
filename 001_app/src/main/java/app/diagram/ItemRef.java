package app.diagram;

/**
 * A resolved reference to an edge.
 */
public interface ItemRef
{
}
