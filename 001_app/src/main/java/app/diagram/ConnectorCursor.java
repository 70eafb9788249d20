/*
 * Resumable walk over one node's incoming edges. It emits an edge to the ShadowIterator when the
 * edge's mapped source is the root, was already visited, or the edge is a self-loop.
 */
package app.diagram;

import app.reflect.EdgeIterator;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;

final class ConnectorCursor implements Advancer
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final EdgeIterator edges;
  
  private final ShadowIterator outer;
  
  // =================================================
  // Constructors
  // =================================================
  
  ConnectorCursor(ShadowIterator outer, TreeNode node)
  {
    this.outer=outer;
    edges=node.inEdges();
  }
  
  // =================================================
  // Methods
  // =================================================
  
  public boolean advance()
  { 
    // The loop stops as soon as outer.pending fills. The edge iterator is a field, so the next
    // advance call resumes at the same edge.
    while(edges.ok() && outer.pending.isEmpty())
    { 
      GraphEdge edge=edges.edge();
      TreeNode target=outer.hierarchy.mapNode(edge.source());
      if(target == ShadowIterator.rootOf(outer) 
        || outer.visited.get(target.index())
      || edge.isSelfLoop()) 
      {
        outer.emitEdge(edge);
      }
      edges.next();
    }
    // Returns true only when every incoming edge has been examined; a pause caused by pending work
    // returns false.
    return !edges.ok();
  }
  
}
