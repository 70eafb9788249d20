package app.diagram;

/**
 * A direction handed to a line factory.
 */
public interface Direction
{
}
