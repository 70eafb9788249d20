package app.diagram;

/**
 * What a node drag carries: the drawing object of the node to create.
 */
public class NodeTransferData
{
  private final Overlay realizer;

  public NodeTransferData(Overlay realizer)
  {
    this.realizer = realizer;
  }

  public Overlay getRealizer()
  {
    return realizer;
  }
}
