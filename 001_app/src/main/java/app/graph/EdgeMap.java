package app.graph;

/**
 * A value per edge; the same map as NodeMap, keyed by edges.
 */
public class EdgeMap extends NodeMap
{
}
