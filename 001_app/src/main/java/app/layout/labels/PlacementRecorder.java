package app.layout.labels;

import java.util.HashMap;
import java.util.Map;

import app.layout.Placement;
import app.reflect.GraphEdge;

/**
 * Records where each edge end was put.
 */
public class PlacementRecorder
{
  private final Map sourceEnds = new HashMap();
  private final Map targetEnds = new HashMap();

  public void record(GraphEdge edge, boolean source, Placement placement)
  {
    (source ? sourceEnds : targetEnds).put(edge, placement);
  }

  public Placement get(GraphEdge edge, boolean source)
  {
    return (Placement) (source ? sourceEnds : targetEnds).get(edge);
  }
}
