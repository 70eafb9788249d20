/*
 * Maps an overlay's position around the document centre to a turn fraction. update stores the
 * centre of the document bounds, and angle measures the overlay centre against it. update has to
 * run before angle; until then the centre stays at (0,0). copy keeps only the direction flag, so
 * the copy needs its own update call.
 */
package app.diagram;

final class AngleAnchor extends Anchor
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private double centerX = 0.0;
  
  private double centerY = 0.0;
  
  private final boolean clockwise;
  
  // =================================================
  // Constructors
  // =================================================
  
  public AngleAnchor()
  {
    this(false);
  }
  
  public AngleAnchor(boolean clockwise)
  {
    super(null);
    this.clockwise=clockwise;
  }
  
  // =================================================
  // Methods
  // =================================================
  
  public void update(Document document)
  {
    centerX=document
      .getBounds()
      .getCenterX();
    centerY=document
      .getBounds()
      .getCenterY();
  }
  
  public double angle(Overlay location)
  {
    double result = 0.0;
    // atan2 lies in (-π, π], so the result runs from 0.25 to 1.25 turns. With screen y pointing
    // down, a point right of centre gives 0.75 in either direction, and a point below centre gives
    // 1.0 counterclockwise or 0.5 clockwise.
    if(!clockwise)
      result=(1.5 * Math.PI + Math.atan2(location.getCenterY() - centerY,
                                          location.getCenterX() - centerX))
      / (2 * Math.PI);
    else
      result=(1.5 * Math.PI - Math.atan2(location.getCenterY() - centerY,
                                          location.getCenterX() - centerX))
      / (2 * Math.PI);
    return result;
  }
  
  public Anchor copy()
  {
    return new AngleAnchor(clockwise);
  }
  
}
