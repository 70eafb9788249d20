/*
 * An undo step for an item's visibility. undo always hides the item, while redo applies the flag
 * given at construction.
 */
package app.diagram;

final class VisibilityToggle implements Reversible
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final GraphicItem item;
  
  private final boolean visible;
  
  // =================================================
  // Constructors
  // =================================================
  
  VisibilityToggle(GraphicItem item,boolean visible)
  {
    this.item=item;
    this.visible=visible;
  }
  
  // =================================================
  // Methods
  // =================================================
  
  public void undo()
  {
    // The stored flag is ignored here, so undo hides the item whichever state redo set.
    item.setVisible(false);
  }
  
  public void redo()
  {
    item.setVisible(visible);
  }
  
}
