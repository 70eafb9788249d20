package app.layout.labels;

import java.util.Collection;

import app.layout.Placement;
import app.reflect.GraphEdge;

/**
 * What the layered layout knows about an edge: where its ends may sit, the other edge ends that
 * share those node sides, the edge it stands for when it is a helper edge, and the room it needs
 * without a label.
 */
public class EdgeInfo
{
  private Placement startPlacement;
  private Placement endPlacement;
  private Collection startLinks;
  private Collection endLinks;
  private GraphEdge original;
  private double extent = 4;

  public Placement startPlacement()
  {
    return startPlacement;
  }

  public Placement endPlacement()
  {
    return endPlacement;
  }

  public void setPlacements(Placement start, Placement end)
  {
    startPlacement = start;
    endPlacement = end;
  }

  public Collection startLinks()
  {
    return startLinks;
  }

  public Collection endLinks()
  {
    return endLinks;
  }

  public void setLinks(Collection start, Collection end)
  {
    startLinks = start;
    endLinks = end;
  }

  public GraphEdge getOriginal()
  {
    return original;
  }

  public void setOriginal(GraphEdge original)
  {
    this.original = original;
  }

  public double getExtent()
  {
    return extent;
  }
}
