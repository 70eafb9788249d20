/*
 * Walks the children of outer.group, queues a DeferredAction for each child on outer.workList, and
 * cuts the children into runs that begin at each group node. Each run receives a ConnectorPass.
 * Work items that finish straight away are removed again, and unfinished ones stay queued. The
 * walk pauses whenever outer.pending is non-empty and resumes from the iterator field on the next
 * call.
 */
package app.diagram;

import java.util.ArrayList;
import java.util.Iterator;

import app.reflect.TreeNode;

final class GroupCursor implements Advancer
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final Iterator items;
  
  private ArrayList group;

  private final IndexedIterator outer;
  
  // =================================================
  // Constructors
  // =================================================
  
  GroupCursor(IndexedIterator outer)
  {
    this.outer=outer;
    items=outer.hierarchy
      .iterate(outer.hierarchy.childrenOf(outer.group));
    group=new ArrayList();
  }
  
  // =================================================
  // Methods
  // =================================================
  
  public boolean advance()
  {
    boolean boundary=false;
    while(items.hasNext() && outer.pending.isEmpty())
    {
      TreeNode node=(TreeNode)items.next();
      DeferredAction action=
        new DeferredAction(outer,node);
      // Indices are taken before each add so the item just appended can be removed by position.
      // This holds only while nothing after it stays in the list.
      int markIndex=outer.workList.size();
      outer.workList.add(action);
      
      // Example: for children A, G, B with G a group node, reaching G closes the run [A] with a
      // pass, and G starts the next run.
      if(outer.hierarchy.isGroupNode(node) && !group.isEmpty())
      {
        ConnectorPass pass = 
            new ConnectorPass(outer,group);
          int passIndex=outer.workList.size();
          outer.workList.add(pass);
          boundary=true;
          boolean connected=pass.advance();
          if(connected) 
          { 
            outer.workList.remove(passIndex);
            boundary=false;
          }
          group=new ArrayList();
      }
      group.add(node);

      // After a pass is left unfinished, boundary stays true for the rest of the loop. Later
      // actions are then queued without being advanced, and the remove below is never reached
      // while that pass sits above them.
      if(boundary || !action.advance()) continue;
      
      outer.workList.remove(markIndex);
    }
    
    // The final run gets its pass only after the iterator is exhausted; boundary is then set from
    // this pass alone.
    if(!items.hasNext() && !group.isEmpty())
    {
      ConnectorPass pass = 
      new ConnectorPass(
        outer,
        group);
      int passIndex=outer.workList.size();
      outer.workList.add(pass);
      boundary=true;
      boolean connected=pass.advance();
      if(connected) 
      { 
        outer.workList.remove(passIndex);
        boundary=false;
      }
      group=new ArrayList();
    }
    // True only when all children are consumed and the pass set just before is cleared.
    return !items.hasNext() && !boundary;
  }
  
}
