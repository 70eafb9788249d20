package app.diagram;

import app.reflect.NodeSequence;
import app.reflect.TreeNode;

/**
 * Expands edge.
 */
final class EdgeExpander implements Advancer
{
  /**
   * Initialize new instance.
   */
  EdgeExpander( final ShadowIterator outer, final TreeNode edge )
  { this.outer = outer;
    this.edge = edge;
    edgeCursor = outer.graph.neighbors( edge );
  }

  public boolean advance()
  { boolean added = false;
    // For each endpoint it queues an EdgeIterator followed by a ConnectorCursor, and stops once
    // pending work appears.
    while ( edgeCursor.ok() && outer.pending.isEmpty() )
    { final TreeNode ep = edgeCursor.node();
      final EdgeIterator comp = new EdgeIterator( outer, edge, ep );
      outer.workList.add( comp );
      added = true;
      
      Advancer cursor = new ConnectorCursor( outer, ep );
      final int pos = outer.workList.size();
      outer.workList.add( cursor );
      if ( cursor.advance() )
      { outer.workList.remove( pos );
        if ( outer.pending.isEmpty() && comp.advance() )
        { outer.workList.remove( outer.workList.size() - 1 );
          added = false;
        }
      }
      edgeCursor.next();
    }
    
    // added reflects only the last endpoint handled: done when endpoints are exhausted and that
    // endpoint left nothing queued.
    return !edgeCursor.ok() && !added;
  }
  

  private final ShadowIterator outer;
  
  private final TreeNode edge;

  private final NodeSequence edgeCursor;
}
