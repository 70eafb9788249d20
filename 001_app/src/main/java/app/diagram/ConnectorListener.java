package app.diagram;

/**
 * Repaints the document when a Connector's morph has played.
 */
final class ConnectorListener implements app.anim.ModelListener
{
  private final Connector connector;
  private final Document document;

  ConnectorListener(Connector connector, Document document)
  {
    this.connector = connector;
    this.document = document;
  }

  public void onAnimationFrame()
  {
  }

  public void onAnimationEnd()
  {
    document.refresh();
  }
}
