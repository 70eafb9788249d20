package app.diagram;

/**
 * Owner of a wrapping text area.
 */
interface TextHost
{
}
