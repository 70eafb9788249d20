package app.diagram;

/**
 * Data map keys of edge routing: the edge type map, the map of edges to route, and the type value of
 * label edges.
 */
final class RoutingKeys
{
  static final Object TYPE_KEY = "RoutingKeys.edgeType";
  static final Object ROUTING_KEY = app.layout.routing.edges.EdgeRouter.ROUTE_KEY;
  static final Object LABEL_TYPE = "RoutingKeys.labelEdge";

  private RoutingKeys()
  {
  }
}
