package app.graph.tree;

/**
 * Tag part of a node configuration.
 */
public interface ConfigTag
{
}
