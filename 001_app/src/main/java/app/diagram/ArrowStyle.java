package app.diagram;

/**
 * Part of a node configuration, kept in the registry under its part class.
 */
public interface ArrowStyle
{
}
