package app.value;

/**
 * A two-component value (a point or a vector); set(v) sets both components.
 */
public interface Measure extends ValueListener
{
  double getX();

  double getY();

  void setX(double x);

  void setY(double y);
}
