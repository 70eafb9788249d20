package app.layout;

import java.util.HashMap;
import java.util.Map;

import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * Positions of a graph's elements: a box per node, a route per edge, and their labels.
 */
public class Layout
{
  private final Map nodeBoxes = new HashMap();
  private final Map routes = new HashMap();
  private final Map segments = new HashMap();
  private final Map markers = new HashMap();

  public Direction getNodeLayout(TreeNode node)
  {
    return (Direction) nodeBoxes.get(node);
  }

  public void setNodeLayout(TreeNode node, Direction box)
  {
    nodeBoxes.put(node, box);
  }

  /**
   * The route of an edge; an edge without one gets an empty route.
   */
  public Route getRoute(GraphEdge edge)
  {
    Route r = (Route) routes.get(edge);
    if (r == null) {
      r = new Route();
      routes.put(edge, r);
    }
    return r;
  }

  public Segment[] getSegments(TreeNode node)
  {
    return (Segment[]) segments.get(node);
  }

  public void setSegments(TreeNode node, Segment[] labels)
  {
    segments.put(node, labels);
  }

  public Marker[] getMarkers(GraphEdge edge)
  {
    return (Marker[]) markers.get(edge);
  }

  public void setMarkers(GraphEdge edge, Marker[] labels)
  {
    markers.put(edge, labels);
  }
}
