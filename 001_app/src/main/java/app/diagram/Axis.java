package app.diagram;

import app.core.Parameter;

/**
 * A progress channel: rising from 0 to 1 with the progress, or falling from 1 to 0 unless delta is
 * set.
 */
final class Axis implements Parameter
{
  private final boolean delta;
  private double value;

  Axis(boolean delta)
  {
    this.delta = delta;
    value = delta ? 0 : 1;
  }

  public void setProgress(double t)
  {
    value = delta ? t : 1 - t;
  }

  public double getValue()
  {
    return value;
  }
}
