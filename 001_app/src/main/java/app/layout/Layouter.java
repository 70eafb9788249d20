package app.layout;

/**
 * A layout algorithm.
 */
public interface Layouter
{
  boolean canLayout(LayoutGraph graph);

  void doLayout(LayoutGraph graph);
}
