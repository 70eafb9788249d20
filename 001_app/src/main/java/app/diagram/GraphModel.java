package app.diagram;

/**
 * The model a tool interaction works on.
 */
public interface GraphModel
{
}
