package app.diagram;

/**
 * Owner of a collecting visitor.
 */
interface GraphBuilder
{
}
