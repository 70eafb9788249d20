package app.diagram;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;

/**
 * Holds the listener a drop is handed to and the filters that pick it by flavour: nodes first,
 * then file lists.
 */
class DropHost
{
  /**
   * Accepts drags.
   */
  interface DragFilter
  {
    boolean accepts(DropTargetDragEvent e);
  }

  private DropTargetListener delegate;
  private final DragFilter primaryFilter = e -> e.isDataFlavorSupported(getPrimaryFlavor());
  private final DragFilter secondaryFilter = e -> e.isDataFlavorSupported(getSecondaryFlavor());

  static DropTargetListener getDelegate(DropHost host)
  {
    return host.delegate;
  }

  static void setDelegate(DropHost host, DropTargetListener delegate)
  {
    host.delegate = delegate;
  }

  static DragFilter getPrimaryFilter(DropHost host)
  {
    return host.primaryFilter;
  }

  static DragFilter getSecondaryFilter(DropHost host)
  {
    return host.secondaryFilter;
  }

  static DataFlavor getPrimaryFlavor()
  {
    return DropSupport.getNodeFlavor();
  }

  static DataFlavor getSecondaryFlavor()
  {
    return DataFlavor.javaFileListFlavor;
  }
}
