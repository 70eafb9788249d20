package app.util;

import app.base.EdgeFlagMap;
import app.base.NodeFlagMap;

/**
 * Creates flag maps for graph elements.
 */
public final class MapFactory
{
  private MapFactory()
  {
  }

  public static EdgeFlagMap createEdgeMap()
  {
    return new EdgeFlagMap();
  }

  public static NodeFlagMap createNodeMap()
  {
    return new NodeFlagMap();
  }
}
