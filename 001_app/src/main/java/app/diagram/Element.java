package app.diagram;

/**
 * An element of a drawing that other parts point back to.
 */
public interface Element
{
}
