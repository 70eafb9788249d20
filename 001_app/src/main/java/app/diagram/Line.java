package app.diagram;

/**
 * A line made by a line factory.
 */
public interface Line
{
}
