package app.layout;

/**
 * Where an edge end may sit on its node: on any side (flexible), on the start side (strict, 8) or
 * on the end side (loose, 4) of the layer, or on the top (1) or bottom (2); a final placement may no
 * longer move.
 */
public final class Placement
{
  private final byte side;
  private final boolean fixed;

  private Placement(byte side, boolean fixed)
  {
    this.side = side;
    this.fixed = fixed;
  }

  public static Placement of(byte side, boolean fixed)
  {
    return new Placement(side, fixed);
  }

  public byte getSide()
  {
    return side;
  }

  public boolean isFlexible()
  {
    return side == 0;
  }

  public boolean isStrict()
  {
    return side == 8;
  }

  public boolean isLoose()
  {
    return side == 4;
  }

  public boolean isFinal()
  {
    return fixed;
  }

  public boolean equals(Object o)
  {
    return o instanceof Placement && ((Placement) o).side == side && ((Placement) o).fixed == fixed;
  }

  public int hashCode()
  {
    return side * 2 + (fixed ? 1 : 0);
  }

  public String toString()
  {
    return "Placement(" + side + (fixed ? ", final)" : ")");
  }
}
