/*
 * Walks the neighbors of one node and queues, for each, an edge iterator followed by a connector
 * cursor on the owner's shared work list. It pauses whenever the owner's pending collection
 * becomes non-empty.
 */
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
  EdgeExpander( final ShadowIterator outer, final TreeNode node )
  { this.outer = outer;
    this.node = node;
    neighbors = outer.hierarchy.neighbors( node );
  }

  public boolean advance()
  { boolean added = false;
    while ( neighbors.ok() && outer.pending.isEmpty() )
    { final TreeNode neighbor = neighbors.node();
      final EdgeIterator edgeIterator = new EdgeIterator( outer, node, neighbor );
      outer.workList.add( edgeIterator );
      added = true;
      
      Advancer cursor = new ConnectorCursor( outer, neighbor );
      final int pos = outer.workList.size();
      outer.workList.add( cursor );
      // A cursor that completes at once is removed, then the edge iterator is tried immediately
      // and removed too if it also finishes.
      if ( cursor.advance() )
      { outer.workList.remove( pos );
        if ( outer.pending.isEmpty() && edgeIterator.advance() )
        { outer.workList.remove( outer.workList.size() - 1 );
          added = false;
        }
      }
      neighbors.next();
    }
    
    return !neighbors.ok() && !added;
  }
  

  private final ShadowIterator outer;
  
  private final TreeNode node;

  private final NodeSequence neighbors;
}
