package app.diagram;

/**
 * Part of an edge implementation context, told when the context becomes active on a host.
 */
public interface ActivationHandler
{
  void contextActivated(ContextHost host);
}
