package app.diagram;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Reads the node a drag or drop carries.
 */
final class NodeDropHandler
{
  Overlay localRealizer;

  Object getDragRealizer(DropTargetDragEvent e)
  {
    if (localRealizer != null) {
      return localRealizer;
    }
    try {
      return read(e.getTransferable());
    } catch (RuntimeException ex) {
      return null;
    }
  }

  Object getDropRealizer(DropTargetDropEvent e)
  {
    if (localRealizer != null) {
      Overlay r = localRealizer;
      localRealizer = null;
      return r;
    }
    return read(e.getTransferable());
  }

  boolean isAcceptable(DropTargetDragEvent e)
  {
    return localRealizer != null || e.isDataFlavorSupported(DropSupport.getNodeFlavor());
  }

  boolean isAcceptable(DropTargetDropEvent e)
  {
    return localRealizer != null || e.isDataFlavorSupported(DropSupport.getNodeFlavor());
  }

  private static Overlay read(Transferable t)
  {
    try {
      if (t != null && t.isDataFlavorSupported(DropSupport.getNodeFlavor())) {
        return ((NodeTransferData) t.getTransferData(DropSupport.getNodeFlavor())).getRealizer();
      }
    } catch (java.awt.datatransfer.UnsupportedFlavorException | java.io.IOException e) {
      return null;
    }
    return null;
  }
}
