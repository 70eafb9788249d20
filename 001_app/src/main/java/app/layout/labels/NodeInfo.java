package app.layout.labels;

/**
 * A node's layer and its rank within the layer.
 */
public class NodeInfo
{
  private final int layer;
  private final int rank;

  public NodeInfo(int layer, int rank)
  {
    this.layer = layer;
    this.rank = rank;
  }

  public int getLayer()
  {
    return layer;
  }

  public int getRank()
  {
    return rank;
  }
}
