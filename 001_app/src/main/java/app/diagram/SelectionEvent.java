package app.diagram;

/**
 * A selection change event under the names the hierarchy tree reads: the selected or deselected
 * element and the graph.
 */
public class SelectionEvent extends ChangeEvent
{
  public SelectionEvent(Document source, Object subject)
  {
    super(source, subject);
  }

  public Object getSubject()
  {
    return getValue();
  }

  /**
   * The graph, when it is a DiagramGraph; null otherwise.
   */
  public DiagramGraph getGraph()
  {
    return getDocument() instanceof DiagramGraph ? (DiagramGraph) getDocument() : null;
  }
}
