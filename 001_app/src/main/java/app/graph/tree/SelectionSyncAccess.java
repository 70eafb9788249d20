package app.graph.tree;

/**
 * Marker argument of the package-only SelectionSync constructor.
 */
final class SelectionSyncAccess
{
  private SelectionSyncAccess()
  {
  }
}
