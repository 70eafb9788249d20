package app.diagram;

/**
 * An element handed around by reference.
 */
interface ElementHandle extends Element
{
}
