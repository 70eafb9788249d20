/*
 * Walks a node list in a pass that can resume. For each node it queues a NodeStep and then a
 * TrailStep on the diagram's work list and runs them at once, removing a step when its advance
 * returns true. The pass pauses as soon as diagram.pending is non-empty and continues from the
 * saved index on the next call.
 */
package app.diagram;

import java.util.ArrayList;

import app.reflect.TreeNode;

final class ConnectorPass implements Advancer
{
  private final Diagram diagram;
  private final ArrayList nodes;
  private int index;
  
  ConnectorPass(final Diagram diagram, final ArrayList nodes)
  {
    this.diagram = diagram;
    this.nodes = nodes;
  }
  
  public boolean advance()
  {
    final boolean opaque = Rect.opaque;
    boolean stepAdded = false;
    final int count = nodes.size();
    
    // Stops without moving on as soon as something is selected.
    while (index < count && diagram.pending.isEmpty()) {
      final TreeNode node = (TreeNode)nodes.get(index);
      final NodeStep nodeStep = new NodeStep(diagram, node);
      diagram.workList.add(nodeStep);
      stepAdded = true;
      final TrailStep trailStep = new TrailStep(diagram, node);
      final int trailIndex = diagram.workList.size();
      diagram.workList.add(trailStep);
      if (trailStep.advance()) {
        diagram.workList.remove(trailIndex);
        
        // The node step runs only after its trail step has finished and only while nothing is
        // pending.
        if (diagram.pending.isEmpty() && nodeStep.advance()) {
          diagram.workList.remove(diagram.workList.size() - 1);
          stepAdded = false;
        }
      }
      
      // The index moves past the node even when its steps stay queued, so a resumed call never
      // queues that node again.
      ++index;
      
      if (opaque) {
        break;
      }
    }
    
    // Returns true when every node has been visited and the last node handled in this call left no
    // step queued. A call that starts with all nodes already visited returns true at once, and so
    // does any call on an empty list.
    return index > count - 1 && !stepAdded;
  }
}
