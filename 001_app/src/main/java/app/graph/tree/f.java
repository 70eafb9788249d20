package app.graph.tree;

/**
 * Marker argument of the package-only SelectionSync constructor.
 */
final class f
{
  private f()
  {
  }
}
