/*
 * Resumable walk over one node's outgoing edges, from last to first. It emits each non-self-loop
 * edge whose target has not yet been visited.
 */
package app.diagram;

import app.reflect.EdgeIterator;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;

final class NodeCursor implements Advancer
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final EdgeIterator edges;
  
  private final ReverseIterator outer;
  
  // =================================================
  // Constructors
  // =================================================
  
  NodeCursor(ReverseIterator outer, TreeNode node)
  {
    this.outer=outer;
    edges=node.outEdges();
    // Starting at the last edge and stepping back with prev reverses the emit order relative to
    // the edge list.
    edges.toLast();
  }
  
  // =================================================
  // Methods
  // =================================================
  
  public boolean advance()
  {
    while(edges.ok() && outer.pending.isEmpty())
    {
      GraphEdge edge=edges.edge();
      // visited is read on each step, so a target marked during the walk suppresses later edges to
      // it.
      if(!edge.isSelfLoop() && !outer.visited.get(edge.target().index())) 
      {
        outer.emitEdge(edge);
      }
      edges.prev();
    }
    
    return !edges.ok();
  }
  
}
