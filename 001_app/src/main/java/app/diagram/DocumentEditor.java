package app.diagram;

import app.geom.Offset;

/**
 * Edits the edges of a document.
 */
public class DocumentEditor
{
  private final Document document;

  public DocumentEditor(Document document)
  {
    this.document = document;
  }

  static Document getDocument(DocumentEditor editor)
  {
    return editor.document;
  }

  /**
   * Moves the bends of an edge so that the first lies at p, and repaints.
   */
  public void moveEdge(GraphicItem item, Offset p)
  {
    EdgeRouteTask task = new EdgeRouteTask(this, item);
    task.position = p;
    task.routeEdge();
  }
}
