package app.route;

/**
 * The size of the node an edge end belongs to.
 */
public interface Direction
{
  double getWidth();

  double getHeight();
}
