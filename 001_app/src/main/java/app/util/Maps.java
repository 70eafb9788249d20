package app.util;

import app.reflect.NodeMap;

/**
 * Creates maps for graph elements.
 */
public final class Maps
{
  private Maps()
  {
  }

  public static app.graph.DoubleMap newDoubleMap()
  {
    return new app.graph.DoubleMap();
  }

  public static NodeMap createNodeMap()
  {
    return new NodeMap();
  }
}
