/*
 * Edit task whose routeEdge moves the item to the inherited position and then asks the document to
 * repaint the item's area after the move.
 */
package app.diagram;

/**
 * Job.
 */
class EdgeRouteTask extends EditTask
{
  /**
   * Initialize new instance.
   */
  EdgeRouteTask( final DocumentEditor outer, final GraphicItem item )
  { super( outer, item );
    this.outer = outer;
    this.item = item;
    document = DocumentEditor.getDocument( this.outer );
  }

  public void routeEdge()
  { item.moveTo( position );
    document.repaint( item.getArea() );
  }
  
  
  private final DocumentEditor outer;
  
  private final GraphicItem item;
  
  private final Document document;
}
