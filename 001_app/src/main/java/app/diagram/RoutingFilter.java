package app.diagram;

import app.reflect.DataMap;

/**
 * Routes every edge except label edges.
 */
final class RoutingFilter implements DataMap
{
  private final EdgeLabelLayouter owner;
  private final DataMap types;

  RoutingFilter(EdgeLabelLayouter owner, DataMap types)
  {
    this.owner = owner;
    this.types = types;
  }

  public Object get(Object edge)
  {
    return Boolean.valueOf(types == null || types.get(edge) != RoutingKeys.LABEL_TYPE);
  }
}
