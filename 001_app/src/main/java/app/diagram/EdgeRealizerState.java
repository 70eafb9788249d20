package app.diagram;

/**
 * Part of a node configuration that sets up a realizer when the configuration is applied.
 */
public interface EdgeRealizerState
{
  void apply(NodeRealizer realizer);
}
