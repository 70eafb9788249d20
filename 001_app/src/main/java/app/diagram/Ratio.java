/*
 * A fixed scalar that serves as both a Measure and an Interpolator, reporting one value as x and
 * as y.
 */
package app.diagram;

import app.value.Measure;

final class Ratio 
  implements 
    Measure,
    Interpolator
{
  
  // =================================================
  // Class Constants
  // =================================================
  
  public static final Ratio ZERO = new Ratio(0.0);
  
  /**
   * ZERO and ONE are shared instances for the two end ratios.
   */
  public static final Ratio ONE = new Ratio(1.0);
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final double value;
  
  // =================================================
  // Constructors
  // =================================================
  
  public Ratio(double value)
  {
    this.value=value;
  }
  
  // =================================================
  // Methods
  // =================================================
  
  public void setY(double value)
  {}
  
  public void set(double value)
  {}
  
  public void setX(double value)
  {}
  
  /**
   * Both getters return the single value, so Ratio(0.5) reads as the point (0.5, 0.5).
   */
  public double getX()
  {
    return value;
  }
  
  public double getY()
  { 
    return value;
  }
  
}
