package app.layout;

import java.util.HashMap;
import java.util.Map;

import app.geom.Point;
import app.graph.NodeMap;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * Layout of a layered graph drawn sideways: node boxes, the points where edge ends meet their nodes
 * (above for the source end, below for the target end), and named maps.
 */
public class GraphLayout
{
  private final Map boxes = new HashMap();
  private final Map sourcePoints = new HashMap();
  private final Map targetPoints = new HashMap();
  private final Map maps = new HashMap();

  public void setBounds(TreeNode node, double x, double y, double width, double height)
  {
    boxes.put(node, new Bounds(x, y, width, height));
  }

  public Bounds getBounds(TreeNode node)
  {
    return (Bounds) boxes.get(node);
  }

  public double getLeft(TreeNode node)
  {
    return getBounds(node).getX();
  }

  public double getTop(TreeNode node)
  {
    return getBounds(node).getY();
  }

  /**
   * The node's width.
   */
  public double getSpan(TreeNode node)
  {
    return getBounds(node).getWidth();
  }

  /**
   * The node's height.
   */
  public double getSize(TreeNode node)
  {
    return getBounds(node).getHeight();
  }

  public void setAbove(GraphEdge edge, Point p)
  {
    sourcePoints.put(edge, p);
  }

  public Point getAbove(GraphEdge edge)
  {
    return (Point) sourcePoints.get(edge);
  }

  public void setBelow(GraphEdge edge, Point p)
  {
    targetPoints.put(edge, p);
  }

  public Point getBelow(GraphEdge edge)
  {
    return (Point) targetPoints.get(edge);
  }

  public NodeMap getMap(Object key)
  {
    return (NodeMap) maps.get(key);
  }

  public void addMap(Object key, NodeMap map)
  {
    maps.put(key, map);
  }
}
