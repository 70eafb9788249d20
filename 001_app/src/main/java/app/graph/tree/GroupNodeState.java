package app.graph.tree;

import app.geom.Insets;

/**
 * The group part of a group node's drawing: the insets kept free around its children, and whether
 * it follows its children's bounds (enabled) or stays as it is.
 */
public class GroupNodeState
{
  private final Insets insets;
  private boolean enabled = true;

  public GroupNodeState(Insets insets)
  {
    this.insets = insets;
  }

  public Insets getInsets()
  {
    return insets;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
}
