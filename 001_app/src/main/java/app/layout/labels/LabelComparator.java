package app.layout.labels;

import java.util.Comparator;

import app.graph.DoubleMap;

/**
 * Orders labels by weight, heaviest first.
 */
final class LabelComparator implements Comparator
{
  private final SideLabelPlacer owner;
  private final DoubleMap weight;

  LabelComparator(SideLabelPlacer owner, DoubleMap weight)
  {
    this.owner = owner;
    this.weight = weight;
  }

  public int compare(Object a, Object b)
  {
    return Double.compare(weight.getDouble(b), weight.getDouble(a));
  }
}
