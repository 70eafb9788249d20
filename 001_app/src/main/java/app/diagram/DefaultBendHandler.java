package app.diagram;

/**
 * Moves a bend and nothing else.
 */
class DefaultBendHandler implements BendHandler
{
  public void moveBend(GraphicItem item, int index, double x, double y)
  {
    item.getBend(index).setLocation(x, y);
  }
}
