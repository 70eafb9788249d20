package app.reflect;

/**
 * Receives the structural events of a graph.
 */
public interface GraphListener
{
  void onGraphEvent(GraphEvent event);
}
