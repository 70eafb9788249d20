package app.diagram;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

import app.geom.Offset;

/**
 * Dropping nodes into a view: a node dragged over the view is shown as a preview that snaps to the
 * snap lines of the other nodes, and is created where it is dropped.
 */
public class DropSupport
{
  private static final DataFlavor NODE_FLAVOR = new DataFlavor(NodeTransferData.class, "Graph node");

  boolean previewEnabled = true;
  boolean snappingEnabled = true;
  private boolean feedbackEnabled;
  private final NodeDragAction dragAction = new NodeDragAction();
  private final SnapContext snapContext = new SnapContext();
  private final NodeDropHandler transferHandler = new NodeDropHandler();
  private final Canvas view;
  private GraphDropListener listener;
  private DropTargetDelegate dispatcher;

  public DropSupport(Canvas view)
  {
    this.view = view;
  }

  static DataFlavor getNodeFlavor()
  {
    return NODE_FLAVOR;
  }

  static SnapContext getSnapContext(DropSupport support)
  {
    return support.snapContext;
  }

  static NodeDropHandler getTransferHandler(DropSupport support)
  {
    return support.transferHandler;
  }

  /**
   * True unless the drag was started in this view.
   */
  static boolean isExternalDrag(Canvas view)
  {
    return view.getClientProperty("DropSupport.localDrag") == null;
  }

  /**
   * Remembers where a drag from outside was dropped; null clears it.
   */
  static void setDropPoint(Canvas view, Offset point)
  {
    view.putClientProperty("DropSupport.dropPoint", point);
  }

  public static Offset getDropPoint(Canvas view)
  {
    return (Offset) view.getClientProperty("DropSupport.dropPoint");
  }

  public DropTargetListener getDropTargetListener()
  {
    if (listener == null) {
      listener = new GraphDropListener(this, view);
    }
    return listener;
  }

  /**
   * The listener of the view's drop target: it hands each drag to the listener of its flavour, node
   * drags to getDropTargetListener().
   */
  DropTargetListener getFlavorDispatcher()
  {
    if (dispatcher == null) {
      dispatcher = new DropTargetDelegate(new DropHost());
      dispatcher.register(getNodeFlavor(), getDropTargetListener());
    }
    return dispatcher;
  }

  /**
   * Makes the view a drop target (needs a display).
   */
  public DropTarget install()
  {
    return new DropTarget(view, DnDConstants.ACTION_COPY_OR_MOVE, getFlavorDispatcher(), true);
  }

  /**
   * What a drag of a node carries, for a drag source: the node's drawing object in the node flavour.
   */
  public static Transferable createTransferable(Overlay realizer)
  {
    return new NodeTransferable(new NodeTransferData(realizer));
  }

  /**
   * The node the current drag started in this program carries; used when the drag's data cannot
   * be read before the drop.
   */
  public void setDragRealizer(Overlay realizer)
  {
    transferHandler.localRealizer = realizer;
  }

  public void setPreviewEnabled(boolean enabled)
  {
    previewEnabled = enabled;
  }

  public void setSnappingEnabled(boolean enabled)
  {
    snappingEnabled = enabled;
  }

  public void setFeedbackEnabled(boolean enabled)
  {
    feedbackEnabled = enabled;
  }

  boolean isFeedbackEnabled()
  {
    return feedbackEnabled;
  }

  NodeDragAction getDragAction()
  {
    return dragAction;
  }

  /**
   * Creates a node with a copy of realizer, its upper left corner at (x, y).
   */
  protected boolean dropRealizer(Canvas view, Overlay realizer, double x, double y)
  {
    Overlay copy = realizer.createCopy();
    copy.setLocation(x, y);
    view.getGraph().createNode(copy);
    return true;
  }

  protected void onDropped(Canvas view)
  {
    view.refresh();
  }
}
