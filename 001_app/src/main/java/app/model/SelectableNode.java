package app.model;

/**
 * A model element that can be selected and shared between views.
 */
public interface SelectableNode
{
  boolean isSelected();

  boolean isShared();
}
