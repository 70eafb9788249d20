package app.diagram;

/**
 * Owner of a line style selector.
 */
interface AdjacencyModel
{
}
