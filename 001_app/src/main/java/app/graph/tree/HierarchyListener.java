package app.graph.tree;

/**
 * Receives changes of a group hierarchy.
 */
public interface HierarchyListener
{
  void hierarchyChange(HierarchyEvent event);
}
