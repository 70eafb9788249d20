package app.layout;

/**
 * Another edge end sharing a node side: the sides (bit mask 1 top, 2 bottom, 4 end, 8 start) it
 * leaves free for a given spacing, and whether it blocks the side altogether.
 */
public class EdgeBlock
{
  private final int freeSides;
  private final int minSpacing;
  private final boolean blocked;

  public EdgeBlock(int freeSides, int minSpacing, boolean blocked)
  {
    this.freeSides = freeSides;
    this.minSpacing = minSpacing;
    this.blocked = blocked;
  }

  /**
   * The free sides, when the spacing is at least the block's minimum; none otherwise.
   */
  public int getBlockMask(int spacing)
  {
    return spacing >= minSpacing ? freeSides : 0;
  }

  public boolean isBlocked()
  {
    return blocked;
  }
}
