package app.layout.curve;

/**
 * How curves leave and enter nodes: connection style 0 straight out of the node towards the other
 * end, 1 organic (leaving at a slant); and how symmetric a U-turn is, from 0 to 1.
 */
public class CurveStyle
{
  private byte sourceConnectionStyle;
  private byte targetConnectionStyle;
  private double uTurnSymmetry;

  public byte getSourceConnectionStyle()
  {
    return sourceConnectionStyle;
  }

  public void setSourceConnectionStyle(byte style)
  {
    sourceConnectionStyle = style;
  }

  public byte getTargetConnectionStyle()
  {
    return targetConnectionStyle;
  }

  public void setTargetConnectionStyle(byte style)
  {
    targetConnectionStyle = style;
  }

  public double getUTurnSymmetry()
  {
    return uTurnSymmetry;
  }

  public void setUTurnSymmetry(double symmetry)
  {
    uTurnSymmetry = symmetry;
  }
}
