package app.diagram;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.geom.Offset;
import app.io.Sentinel;

/**
 * Offset of a connector end relative to the centre of an overlay. Screen coordinates add the
 * overlay centre.
 */
public class Port
{
  
  // =================================================
  // Protected Properties
  // =================================================
  
  protected double x;
  
  protected double y;
  
  protected GraphicItem owner;
   
  // =================================================
  // Constructors
  // =================================================

  public Port()
  {
    this(0,0); 
  }
  
  public Port(double x,double y)
  {
    this.x=x;
    this.y=y;
  }
  
  public Port(Port location)
  {
    this(location.x,location.y);
  }
  
  public Port copy()
  {
    return new Port(x,y);
  }
  
  public Port perpendicular()
  {
    // Turns the offset a quarter turn, so (1,0) becomes (0,-1).
    return new Port(getY(), -getX());
  }
  
  // =================================================
  // Protected Methods
  // =================================================
  
  void setOwner(GraphicItem owner)
  {
    this.owner=owner;
  }
  
  // =================================================
  // Public Methods
  // =================================================
  
  public GraphicItem getOwner()
  {
    return owner;
  }
   
  public boolean intersects(Overlay node,double x0,double y0,double x1,double y1,
                            /*out*/Point2D point)
  {
    return node.findIntersection(x0,y0,x1,y1,point);
  }
  
  /**
   * This method is called to paint the handle of a port
   * @param g Graphic context to use for rendering.
   */
  public void paint(Graphics2D g,Overlay node)
  {
    // If the owner is selected show the handle
    if(GraphicItem.showsSelection(owner,g))
    {
      
      // The rectangle is shared, so it is refilled on every paint and must not be kept.
      Rectangle2D.Double r =
          SharedShapes.get().rect;
      r.height=6;
      r.width=6;
      // Draws a 6 by 6 handle centred on the port, matching the three pixel hit area in contains.
      r.x=screenX(node) - 3;
      r.y=screenY(node) - 3;
      g.setColor(Color.black);
      g.fill(r);
    }
  }
  
  protected void notifyChanged()
  {
    if(owner != null) owner.invalidate();
  }
  
  /**
   * This method is called to find out if a port has been hit
   * @param x Screen x coordinate
   * @param y Screen y coordinate
   * @return True if hit is success.
   */
  public boolean contains(double x,double y)
  {
    boolean contains=false;
    
    // Requires an owner to be set. Ports of unselected owners are never hit.
    if(owner.isSelected())
    {
      Overlay node = null;
      // The port is matched by identity, so any port that is not the source port is measured
      // against the target node.
      if(owner.getSourcePort()==this)
        node=owner.getSourceNode();
      else
        node=owner.getTargetNode();
      double myX=screenX(node);
      double myY=screenY(node);
      contains = (myX-3 <= x && (myX+3)>=x && (myY-3) <= y && (myY+3) >= y);
    }
    return contains;
  }
  
  Offset getCenter()
  {
    Overlay node=null;
    if(owner.getSourcePort()==this)
      node=owner.getSourceNode();
    else
      node=owner.getTargetNode();
    return new Offset(screenX(node),screenY(node));
  }
  
  /**
   * This method extends the given bounding box
   * to include the current port.
   * @param r The bounding box to extend
   */
  public void extendBounds(Rectangle2D r,Overlay node)
  {
    r.add(screenX(node),screenY(node));
  }

  /**
   * @return The current x coordinate
   */
  public double getX()
  {
    return x;
  }

  /**
   * @return The current y coordinate
   */
  public double getY()
  {
    return y;
  }

  public double screenX(Overlay node)
  {
    return node.getCenterX() + x;
  }
  
  public double screenY(Overlay node)
  {
    return node.getCenterY() + y;
  }
  
  /**
   * Sets the x coordinate in the graphical layout
   * @param x The x coordinate
   */
  public void setX(double x)
  {
    // The owner is invalidated before the new value is stored.
    notifyChanged();
    this.x = x;
  }
  
  /**
   * Sets the y coordinate in the graphical layout
   * @param y The y coordinate
   */
  public void setY(double y)
  {
    notifyChanged();
    this.y = y;
  }
  
  /**
   * Sets the location of the port relative to the
   * containing node.
   * @param x The x coordinate
   * @param y The y coordinate
   */
  public void setLocation(double x,double y)
  {
    notifyChanged();
    this.x=x;
    this.y=y;
  }

  // =================================================
  // Streamable Interface Methods
  // =================================================
  
  public void writeState(ObjectOutputStream out) throws IOException
  {
    // Writes version byte 1. Coordinates are narrowed to float, so precision beyond float is lost
    // on a round trip.
    out.writeByte(1);
    out.writeFloat((float)x);
    out.writeFloat((float)y);
  }

  public void readState(ObjectInputStream in)
    throws IOException,ClassNotFoundException
  {
    switch(in.readByte())
    {
      // Version 0 carries one extra byte before the coordinates, which is skipped.
      case 0:
      {
        in.readByte();
        x=in.readFloat();
        y=in.readFloat();
      }
      break;
      case 1:
      {
        x=in.readFloat();
        y=in.readFloat();
      }
      break;
      
      // Any other version byte aborts reading with Sentinel.
      default: throw new Sentinel();
    }
  }
  
  // =================================================
  // Object Methods
  // =================================================
  
  public String toString()
  {
    return new StringBuffer()
      .append("Port: (")
      .append(getX())
      .append(',')
      .append(getY())
      .append(')')
      .toString();
  }
  
}
