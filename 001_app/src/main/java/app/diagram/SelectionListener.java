package app.diagram;

/**
 * Receives selection changes as SelectionEvents.
 */
public interface SelectionListener
{
  void onGraph2DSelectionEvent(SelectionEvent event);
}
