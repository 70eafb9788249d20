package app.layout.hierarchy;

import app.layout.labels.EdgeInfo;
import app.layout.labels.LabelLookup;
import app.reflect.GraphEdge;

/**
 * Helpers of the layered layout's label placement.
 */
public final class LabelUtil
{
  private LabelUtil()
  {
  }

  /**
   * The edge a candidate stands for: its original when it is a helper edge, else itself.
   */
  public static GraphEdge resolve(GraphEdge candidate, LabelLookup lookup)
  {
    EdgeInfo info = lookup.find(candidate);
    return info != null && info.getOriginal() != null ? info.getOriginal() : candidate;
  }
}
