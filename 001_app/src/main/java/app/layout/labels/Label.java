package app.layout.labels;

import app.geom.Point;
import app.reflect.GraphEdge;

/**
 * A label at one end of an edge, to be put beside its node: its size, its weight (how much it
 * matters), where its edge meets it (extent from its left, span to its right), and where it was put.
 * A hidden label takes no room.
 */
class Label
{
  private final GraphEdge edge;
  private final double width;
  private final double height;
  private final double weight;
  private boolean hidden;
  private double margin;
  private byte side;
  private double x;
  private double y;
  private Point location;
  private double spacing;

  Label(GraphEdge edge, double width, double height, double weight)
  {
    this.edge = edge;
    this.width = width;
    this.height = height;
    this.weight = weight;
  }

  /**
   * The edge the label belongs to.
   */
  GraphEdge getNode()
  {
    return edge;
  }

  double getWidth()
  {
    return width;
  }

  double getHeight()
  {
    return height;
  }

  double getWeight()
  {
    return weight;
  }

  double getExtent()
  {
    return width / 2;
  }

  double getSpan()
  {
    return width - getExtent();
  }

  void hide()
  {
    hidden = true;
  }

  void show()
  {
    hidden = false;
  }

  boolean isHidden()
  {
    return hidden;
  }

  void setMargin(double margin)
  {
    this.margin = margin;
  }

  double getMargin()
  {
    return margin;
  }

  /**
   * 0 above the node, 1 right of it, 2 below it, 3 left of it.
   */
  void setSide(byte side)
  {
    this.side = side;
  }

  byte getSide()
  {
    return side;
  }

  void setPosition(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  double getX()
  {
    return x;
  }

  double getY()
  {
    return y;
  }

  void setLocation(Point p)
  {
    location = p;
  }

  Point getLocation()
  {
    return location;
  }

  void setSpacing(double spacing)
  {
    this.spacing = spacing;
  }
}
