package app.diagram;

/**
 * An item of a selection model.
 */
public interface Change
{
}
