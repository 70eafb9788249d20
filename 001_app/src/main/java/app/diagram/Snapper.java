/*
 * Moves the bends (Knots) of a GraphicItem so the segments beside a dragged point run horizontally
 * or vertically. The snap overloads shift the bend next to one terminal, or insert a two-bend
 * dog-leg when there are none. They report the axis used, and axes can force an axis or, with
 * NONE, only ask for one. moveHandle drags one bend and pulls its neighbours along. Dog-leg
 * midpoints follow the canvas grid when it is enabled.
 */
package app.diagram;

class Snapper 
{
  
  // =================================================
  // Class Constants
  // =================================================
  
  static final byte NONE       = 0;
  
  static final byte HORIZONTAL = 1;
  
  static final byte VERTICAL   = 2;
  
  static final byte BOTH       = 3;
  
  // =================================================
  // Constructors
  // =================================================
  
  private Snapper()
  {
  }
  
  // =================================================
  // Methods
  // =================================================
  
  static void snap(Canvas canvas,GraphicItem item,boolean end)
  {
   snap(canvas,item,end,Snapper.BOTH);
  }
  
  static byte snap(Canvas canvas,GraphicItem item,boolean end,byte axes)
  {
    // end true selects the source port and node, false the target.
    Port terminal = (end) ? item.getSourcePort() : item.getTargetPort();
    Overlay node = (end) ? item.getSourceNode() : item.getTargetNode();
    double x = terminal.screenX(node);
    double y = terminal.screenY(node);    
    return snap(canvas,item,x,y,end,axes);
  }
  
  /**
   * handle must be a valid bend index.
   */
  static void moveHandle(GraphicItem item,int handle,double x,double y)
  {
   // The first and last handle stay aligned with their
   // port along one axis.
    if(handle==0)
    {
      Knot knot = item.firstBend();
      Port port = item.getSourcePort();
      Overlay node = item.getSourceNode();
      double startX = port.screenX(node);
      double startY = port.screenY(node);

      // If the bend lies farther from the port in x, the segment is horizontal, so y is pinned to
      // the port; otherwise x is pinned. A lone bend is both first and last, so both ports
      // constrain it.
      if(Math.abs(knot.getX()- startX) > Math.abs(knot.getY() - startY))
      {
        y=startY;
      }
      else
      {
        x=startX;
      }
    }
    if(handle==item.bendCount() - 1)
    {
      Knot knot = item.lastBend();
      Port port = item.getTargetPort();
      Overlay node = item.getTargetNode();
      double endX = port.screenX(node);
      double endY = port.screenY(node);

      if(Math.abs(knot.getX()- endX) > Math.abs(knot.getY() - endY))
      {
        y=endY;
      }
      else
      {
        x=endX;
      }
    }
    
    // Fix the optional adjacent segments
    Knot knot = item.getBend(handle);
    // Neighbours are tested against the knot's old position, so knot.setLocation must come last.
    // Example: knot (100,50) and prev (100,10) have an x gap of 0 and a y gap of 40, so prev moves
    // to (x,10).
    if(handle > 0)
    { 
      Knot prev = item.getBend(handle - 1);
      if(Math.abs(prev.getX()- knot.getX()) < Math.abs(prev.getY() - knot.getY()))
      {
        prev.setLocation(x,prev.getY());
      }
      else
      {
        prev.setLocation(prev.getX(),y);
      }
    }
    
    if(handle < (item.bendCount()-1))
    {
      Knot next = item.getBend(handle + 1);
      if(Math.abs(next.getX() - knot.getX()) < Math.abs(next.getY() - knot.getY()))
      {
       next.setLocation(x,next.getY());
      }
      else
      {
        next.setLocation(next.getX(),y);
      }
    }
    knot.setLocation(x,y);
  }
   
  static void snap(Canvas canvas,GraphicItem item,double x,double y,boolean end)
  {
   snap(canvas,item,x,y,end,Snapper.BOTH);
  }
  
  static byte snap(Canvas canvas,GraphicItem item,double x,double y,boolean end,byte axes)
  {
    // Only the bend next to the chosen terminal moves. Its partner is the next bend inward or,
    // with a single bend, the opposite terminal.
    if(item.bendCount() > 0)
    { Knot knot = (end) ? item.firstBend() : item.lastBend();
      double adjX = 0.0;
      double adjY = 0.0;
      if(item.bendCount() > 1)
      {
       Knot knotAdj = item.getBend((end) ? 1 : item.bendCount() - 2);
       adjX = knotAdj.getX();
       adjY = knotAdj.getY();
      }
      else
      {
        Port portAdj = (end) ? item.getTargetPort() : item.getSourcePort();
        Overlay nodeAdj = (end) ? item.getTargetNode() : item.getSourceNode();
        adjX = portAdj.screenX(nodeAdj);
        adjY = portAdj.screenY(nodeAdj);
      }
      double knotX = knot.getX();
      double knotY = knot.getY();

      // A forced axis wins; otherwise the larger gap picks it. NONE takes the automatic test but
      // skips setLocation, so it only reports the axis.
      if(HORIZONTAL == axes || (VERTICAL != axes && Math.abs(knotX-adjX) > Math.abs(knotY-adjY)))
      {
        if(NONE != axes) knot.setLocation(x,adjY);
        return Snapper.HORIZONTAL;
      }
      else
      {
        if(NONE != axes) knot.setLocation(adjX,y);
        return Snapper.VERTICAL;
      }
    }
    else
    {
      // No bends: a Z of two bends is inserted, ordered from source to target. Example without a
      // grid: point (0,0), far end (100,40), so offX 100 > offY 40 and midX 50; with end true this
      // adds (50,0) then (50,40).
      Port terminalEnd = (end) ? item.getTargetPort() : item.getSourcePort();
      Overlay nodeEnd = (end) ? item.getTargetNode() : item.getSourceNode();
      double endX = terminalEnd.screenX(nodeEnd);
      double endY = terminalEnd.screenY(nodeEnd);
      double offX = endX - x;
      double offY = endY - y;

      if(HORIZONTAL == axes || (VERTICAL != axes && Math.abs(offX) > Math.abs(offY)))
      {
        // Level points need no bends, but the axis is still reported.
        if(NONE != axes && y!=endY)
        { 
          double midX = snapToGrid(canvas,x + offX * 0.5);
          item.addBend(midX,(end)?y:endY);
          item.addBend(midX,(end)?endY:y);
        }
        return Snapper.HORIZONTAL;
      }
      else
      {
        if(NONE != axes && x!=endX)
        { 
          double midY = snapToGridAxis(canvas,y + offY * 0.5);
          item.addBend((end)?x:endX,midY);
          item.addBend((end)?endX:x,midY);
        }
        return Snapper.VERTICAL;
      }
    }
  }
  
  protected static double snapToGrid(Canvas canvas,double n)
  {
    if(canvas != null && canvas.isGridEnabled())
    { double sep = canvas.getGridSpacing();
      // Rounds to the nearest multiple, with halves going up: at spacing 10, 44 gives 40, 45 gives
      // 50 and -45 gives -40.
      n=Math.floor((n/sep) + 0.5) * sep;
    }
    return n;
  }
  
  protected static double snapToGridAxis(Canvas canvas,double n)
  {
    if(canvas != null && canvas.isGridEnabled())
    { double sep = canvas.getGridSpacing();
      n=Math.floor((n/sep) + 0.5) * sep;
    }
    return n;
    
  }
  
}
