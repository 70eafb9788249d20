package app.style;

/**
 * Line style of a routed edge.
 */
public interface EdgeStyle
{
}
