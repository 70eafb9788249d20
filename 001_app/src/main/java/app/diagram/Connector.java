/*
 * Keeps a connector's settings in local fields and mirrors each setter into an optional Delegate.
 * init builds a Delegate for a canvas and layout and copies all current settings into it. attach
 * then starts a SelectableNode player that is wired to the canvas and a ConnectorListener. detach
 * disposes the Delegate and clears it. While no Delegate exists, setters change only the local
 * fields, and init pushes them across later. computeBounds separately measures a laid-out graph.
 */
package app.diagram;

import java.awt.geom.Rectangle2D;

import app.animation.Connectable;
import app.animation.Listeners;
import app.animation.SelectableNode;
import app.geom.Offset;
import app.geom.Rect;
import app.layout.Direction;
import app.layout.Layout;
import app.layout.Marker;
import app.layout.Route;
import app.layout.Segment;
import app.reflect.EdgeIterator;
import app.reflect.GraphNode;
import app.reflect.NodeIterator;
import app.reflect.TreeNode;

public class Connector implements Connectable
{
  
  // =================================================
  // Class Constants
  // =================================================
  
  private static final long DEFAULT_DURATION = 300L;
  
  private static final boolean ANIMATED_DEFAULT = true;
  
  private static final boolean ENABLED_DEFAULT = true;
  
  // =================================================
  // Private Properties
  // =================================================
  
  private TreeNode target = null;
  
  private boolean selected = false;
  
  private boolean dirty = false;
  
  private long duration = DEFAULT_DURATION;
  
  private boolean visible = true;
  
  private boolean animated = ANIMATED_DEFAULT;
  
  private boolean enabled = ENABLED_DEFAULT;
  
  /**
   * Null before init and after detach; every forwarding call checks it, so a detached connector
   * acts as a plain settings holder.
   */
  private Delegate delegate = null;
  
  // =================================================
  // Constructors
  // =================================================
  
  public Connector()
  {
  }
  
  /**
   * Creates the Delegate at once, whereas the no-argument constructor leaves it null until init
   * runs.
   */
  public Connector(Canvas canvas, Layout layout)
  {
    init(canvas,layout);
  }
  
  // =================================================
  // Public Methods
  // =================================================
  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean value)
  {
    visible = value;
    if(delegate != null) delegate.setVisible(value);
  }

  public long getDuration()
  {
    return duration;
  }

  public void setDuration(long value)
  {
    duration = value;
    if(delegate != null) delegate.setDuration(value);
  }

  public TreeNode getTarget()
  {
    return target;
  }

  public void setTarget(TreeNode value)
  {
    target = value;
    if(delegate != null) delegate.setTarget(value);
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(boolean value)
  {
    selected=value;
    if(delegate != null) delegate.setSelected(value);
  }

  public void refresh()
  {
    // refresh and setProgress keep no local state, so they do nothing while detached.
    if(delegate != null) delegate.refresh();
  }
  
  public void setProgress(double progress)
  {
    if(delegate != null) delegate.setProgress(progress);
  }
  
  // =================================================
  // Methods
  // =================================================
  
  protected Rectangle2D computeBounds(GraphNode root,Layout layout,Rectangle2D bounds)
  {
    // Grows bounds to cover each node box, each node segment placed against its box, both ends of
    // every edge (box centre plus route offset), every route point and each edge marker, then
    // returns the same object.
    NodeIterator nodes = root.nodes();
     
    while(nodes.ok()){
       
      Direction nodeBox = layout.getNodeLayout(nodes.node());
       
      // A negative width marks bounds as empty: the first node box replaces the frame instead of
      // being unioned with it. Any other bounds is extended in place.
      if(bounds.getWidth() < 0) 
      {
        bounds.setFrame(nodeBox.getX(),nodeBox.getY(),nodeBox.getWidth(),nodeBox.getHeight());
      }
      bounds.add(nodeBox.getX(),nodeBox.getY());
      bounds.add(nodeBox.getX() + nodeBox.getWidth(),nodeBox.getY() + nodeBox.getHeight());
       
      Segment[] list = layout.getSegments(nodes.node());
      if(list != null && list.length > 0)
        for(int i = 0; i < list.length; i++)
        {
          Rect box = list[i].getPlacement().locate(list[i].getContent().getSize(),nodeBox,list[i].getParameter()).getBounds();
          bounds.add(box.x,box.y);
          bounds.add(box.x + box.width,box.y + box.height);
        }
       
      nodes.next();
    }
     
    EdgeIterator edges = root.edges();
     
    while(edges.ok())
    {
      Marker[] list = layout.getMarkers(edges.edge());
      Route route = layout.getRoute(edges.edge());
      Direction sourceBox = layout.getNodeLayout(edges.edge().source());
      Direction targetBox = layout.getNodeLayout(edges.edge().target());
       
      // Example: a source box at (10,20) sized 40x20 with source offset (5,0) adds the point
      // (35,30).
      bounds.add(sourceBox.getX() + sourceBox.getWidth() *0.5 + route.getSourceOffset().x,
                 sourceBox.getY() + sourceBox.getHeight() *0.5 + route.getSourceOffset().y);
       
      bounds.add(targetBox.getX() + targetBox.getWidth() *0.5 + route.getTargetOffset().x,
                 targetBox.getY() + targetBox.getHeight() *0.5 + route.getTargetOffset().y);
       
      for(int i = 0; i < route.pointCount(); i++)
      { Offset o = route.getPoint(i);
        bounds.add(o.x,o.y);
      }
       
      if(list != null && list.length > 0)
        for(int i = 0; i < list.length; i++)
        {
          Rect box =
            list[i].getPlacement().locate(list[i].getContent().getSize(),
                        route,
                        sourceBox,
                        targetBox,
                        list[i].getParameter()).getBounds();
           
          bounds.add(box.x,box.y);
          bounds.add(box.x + box.width,box.y + box.height);
        }
       
      edges.next();
    }
     
    return bounds;
  }
  
  public void setEnabled(boolean value)
  {
    enabled=value;
    // The field is read once, so the null test and the call use the same reference.
    Delegate delegate = this.delegate;
    if(delegate != null) delegate.setEnabled(value);
  }
  
  public void attach()
  {
    // Before init or after detach, attach does nothing.
    if(delegate != null)
    {
      Canvas canvas = delegate.canvas;
      Document document = delegate.document;

      SelectableNode player = new SelectableNode();
      player.add(canvas);
      player.add(new ConnectorListener(this,document));

      if(visible)
      { player.play(Listeners.of(this));
        return;
      }
      player.play(this);
    }
  }
  
  public void attach(Canvas canvas,Layout layout)
  {
    // init overwrites delegate with a new instance; only detach calls dispose on the previous one.
    init(canvas,layout);
    attach();
  }
  
  public void detach()
  {
    if(delegate != null) 
    { delegate.dispose();
      // Clearing the field makes later setters purely local and a second detach a no-op.
      delegate = null;
    }
  }
  
  protected void init(Canvas canvas,Layout layout)
  {
    // The Delegate gets a back-reference to this connector; the following calls copy every local
    // setting so a late-created Delegate starts in the same state.
    delegate = new Delegate(canvas,layout,this);
    delegate.setDirty(isDirty());
    delegate.setTarget(getTarget());
    delegate.setVisible(isVisible());
    delegate.setDuration(getDuration());
    delegate.setSelected(isSelected());
    delegate.setEnabled(isEnabled());
    delegate.setAnimated(isAnimated());
  }
  
  public boolean isDirty()
  {
    return dirty;
  }
  
  public void setDirty(boolean value)
  {
    dirty = value;
    if(delegate != null) delegate.setDirty(value);
  }

	public boolean isEnabled() 
  {
		return enabled;
	}
  
  public boolean isAnimated()
  {
    return animated;
  }
  
  public void setAnimated(boolean value)
  {
    animated = value;
    Delegate delegate = this.delegate;
    if(delegate != null) delegate.setAnimated(value);
  }
  
}
