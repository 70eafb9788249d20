package app.diagram;

/**
 * Job.
 */
class EdgeRouteTask extends EditTask
{
  /**
   * Initialize new instance.
   */
  EdgeRouteTask( final DocumentEditor outer, final GraphicItem node )
  { super( outer, node );
    this.outer = outer;
    this.item = node;
    // The document is fetched once from the outer editor.
    router = DocumentEditor.getDocument( this.outer );
  }

  public void routeEdge()
  { item.moveTo( position );
    // The area is read after moveTo, so it is the area at the new position.
    router.repaint( item.getArea() );
  }
  
  
  private final DocumentEditor outer;
  
  private final GraphicItem item;
  
  private final Document router;
}
