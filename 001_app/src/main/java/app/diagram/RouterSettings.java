package app.diagram;

/**
 * Settings of an edge router.
 */
public interface RouterSettings
{
}
