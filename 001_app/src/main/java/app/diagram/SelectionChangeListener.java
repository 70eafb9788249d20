package app.diagram;

/**
 * Receives selection changes of a Document.
 */
public interface SelectionChangeListener
{
  void onGraph2DSelectionEvent(ChangeEvent event);
}
