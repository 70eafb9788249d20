/*
 * Fills the owner's work list from the root's children, marking each child visited and queuing a
 * node advancer and a node cursor for it. Children are gathered into groups, queued as group
 * advancers whenever a group node is reached and once more at the end. Entries that complete as
 * soon as they are queued are removed again, and added counts this call's entries that remain.
 * Work pauses while the owner's pending collection is non-empty.
 */
package app.diagram;

import java.util.ArrayList;
import java.util.Iterator;

import app.reflect.TreeNode;

/**
 * Creates work list, inserting <code>NodeGroupAdvancer</code>s.
 */
final class GroupingIterator implements Advancer
{
  /**
   * Initialize new instance.
   */
  GroupingIterator( final ReverseIterator outer )
  { this.outer = outer;
    nodes = outer.hierarchy.iterator(
      outer.hierarchy.children( outer.root ) );
    pendingGroup = new ArrayList();
  }
  
  public boolean advance()
  { int added = 0;
    while ( nodes.hasNext() && outer.pending.isEmpty() )
    { TreeNode n = (TreeNode) nodes.next();
      outer.visited.set( n.index() );
      pendingGroup.add( n );
      // The group node is added before this check, so it becomes the last member of the group it
      // closes.
      if ( outer.hierarchy.isGroupNode( n ) )
      { if ( !pendingGroup.isEmpty() )
        { Advancer groupAdvancer = new NodeGroupAdvancer( outer, pendingGroup );
          outer.workList.add( groupAdvancer );
          ++added;
          pendingGroup = new ArrayList();
        }
      }
      
      final NodeAdvancer header = new NodeAdvancer( outer, n );
      int headerIndex = outer.workList.size();
      outer.workList.add( header );
      ++added;
            
      
      Advancer cursor = new NodeCursor( outer, n );
      int pos = outer.workList.size();
      outer.workList.add( cursor );
      ++added;
      if ( cursor.advance() )
      { outer.workList.remove( pos );
        --added;

        if ( outer.pending.isEmpty() && header.advance() )
        { outer.workList.remove( headerIndex );
          --added;
          // After the header finishes, the last queued entry is retried once, provided this call
          // still has an entry left.
          if ( added > 0 && outer.pending.isEmpty() )
          { pos = outer.workList.size() - 1;
            cursor = (Advancer) outer.workList.get( pos );
            if ( cursor.advance() )
            { outer.workList.remove( pos );
              --added;
            }
          }
        }
      }
    }
    
    if ( !nodes.hasNext() && !pendingGroup.isEmpty() )
    { Advancer groupAdvancer = new NodeGroupAdvancer( outer, pendingGroup );
      int groupIndex = outer.workList.size();
      outer.workList.add( groupAdvancer );
      ++added;
      if ( groupAdvancer.advance() )
      { outer.workList.remove( groupIndex );
        --added;
      }
      pendingGroup = new ArrayList();
    }
    
    return !nodes.hasNext() && added == 0;
  }
  

  private final ReverseIterator outer;
  
  private final Iterator nodes;
  
  private ArrayList pendingGroup;
}
