package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

import app.reflect.GraphEdge;
import app.reflect.TreeNode;

class EventsTest
{
  /**
   * Counts the documents it is told about.
   */
  static final class CountingNotifier extends SelectionNotifier
  {
    final List fired = new ArrayList();

    protected void fireSelection(Document graph)
    {
      fired.add(graph);
    }
  }

  @Test
  void selectionNotifierFiresOncePerOutermostBatch()
  {
    Document doc = new Document();
    CountingNotifier notifier = new CountingNotifier();
    doc.addGraphListener(notifier);
    doc.addSelectionListener(notifier);
    doc.firePreEvent();
    TreeNode a = doc.createNode();
    doc.firePreEvent();
    doc.setSelected(a, true);
    doc.createEdge(a, doc.createNode());
    doc.firePostEvent();
    assertTrue(notifier.fired.isEmpty());
    doc.firePostEvent();
    assertEquals(1, notifier.fired.size());
    doc.setSelected(a, false);
    assertEquals(2, notifier.fired.size());
    assertSame(doc, notifier.fired.get(1));
  }

  @Test
  void emptyBatchFiresNothingAndRemovalFiresAfterTheNodeIsGone()
  {
    Document doc = new Document();
    TreeNode a = doc.createNode();
    CountingNotifier notifier = new CountingNotifier();
    doc.addGraphListener(notifier);
    doc.firePreEvent();
    doc.firePostEvent();
    assertTrue(notifier.fired.isEmpty());
    doc.removeNode(a);
    assertEquals(1, notifier.fired.size());
  }

  @Test
  void treeModelListsTheNodesUnderOneRoot()
  {
    Document doc = new Document();
    TreeNode a = doc.createNode();
    TreeNode b = doc.createNode();
    NodeTreeModel model = new NodeTreeModel(doc);
    Object root = model.getRoot();
    assertEquals(2, model.getChildCount(root));
    assertSame(b, model.getChild(root, 1));
    assertEquals(1, model.getIndexOfChild(root, b));
    assertTrue(model.isLeaf(a));
    assertFalse(model.isLeaf(root));
    assertEquals(0, model.getChildCount(a));
    int[] changes = new int[1];
    model.addTreeModelListener(new javax.swing.event.TreeModelListener()
    {
      public void treeNodesChanged(javax.swing.event.TreeModelEvent e)
      {
      }

      public void treeNodesInserted(javax.swing.event.TreeModelEvent e)
      {
      }

      public void treeNodesRemoved(javax.swing.event.TreeModelEvent e)
      {
      }

      public void treeStructureChanged(javax.swing.event.TreeModelEvent e)
      {
        changes[0]++;
      }
    });
    model.fireTreeStructureChanged();
    assertEquals(1, changes[0]);
  }

  @Test
  void undoHidesAShownEdgeAndTheActionFollowsTheHistory()
  {
    Document doc = new Document();
    GraphEdge e = doc.createEdge(doc.createNode(), doc.createNode());
    GraphicItem item = doc.getItem(e);
    item.setVisible(false);
    UndoSupport undo = new UndoSupport();
    assertFalse(undo.getUndoAction().isEnabled());
    undo.show(item);
    assertTrue(item.isVisible());
    assertTrue(undo.getUndoAction().isEnabled());
    undo.getUndoAction().actionPerformed(new ActionEvent(this, 0, null));
    assertFalse(item.isVisible());
    assertFalse(undo.getUndoAction().isEnabled());
    undo.redo();
    assertTrue(undo.getUndoAction().isEnabled());
    undo.undo();
    assertFalse(undo.getUndoAction().isEnabled());
  }

  @Test
  void printServicePrintsOnePage()
  {
    Document doc = new Document();
    Graphs.node(doc, 0, 0, 50, 50);
    PrintService service = new PrintService(new Canvas(doc));
    BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
    assertEquals(Printable.PAGE_EXISTS, service.print(page.createGraphics(), new PageFormat(), 0));
    assertEquals(Printable.NO_SUCH_PAGE, service.print(page.createGraphics(), new PageFormat(), 1));
  }

  @Test
  void nodeTransferableHandsOutItsPayloadForTheNodeFlavourOnly() throws Exception
  {
    Overlay node = new Overlay();
    java.awt.datatransfer.Transferable t = DropSupport.createTransferable(node);
    assertSame(node, ((NodeTransferData) t.getTransferData(DropSupport.getNodeFlavor())).getRealizer());
    assertFalse(t.isDataFlavorSupported(DataFlavor.stringFlavor));
    assertThrows(UnsupportedFlavorException.class, () -> t.getTransferData(DataFlavor.stringFlavor));
  }

  @Test
  void installedViewHandsNodeDragsToTheNodeListenerAndRefusesOthers()
  {
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "drop targets need a display");
    Document doc = new Document();
    Canvas canvas = new Canvas(doc);
    canvas.setSize(400, 300);
    DropSupport support = new DropSupport(canvas);
    DropTarget target = support.install();
    support.setDragRealizer(new Overlay());
    java.awt.dnd.DropTargetListener l = support.getFlavorDispatcher();
    boolean[] refused = new boolean[1];
    l.dragEnter(new DropTargetDragEvent(target.getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY,
        DnDConstants.ACTION_COPY)
    {
      public DataFlavor[] getCurrentDataFlavors()
      {
        return new DataFlavor[] {DataFlavor.stringFlavor};
      }

      public boolean isDataFlavorSupported(DataFlavor f)
      {
        return DataFlavor.stringFlavor.equals(f);
      }

      public void rejectDrag()
      {
        refused[0] = true;
      }
    });
    assertTrue(refused[0]);
    l.dragExit(null);
    l.dragEnter(new DropTargetDragEvent(target.getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY,
        DnDConstants.ACTION_COPY)
    {
      public boolean isDataFlavorSupported(DataFlavor f)
      {
        return DropSupport.getNodeFlavor().equals(f);
      }
    });
    l.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY,
        DnDConstants.ACTION_COPY));
    assertEquals(1, doc.nodeCount());
  }

  @Test
  void dropOfPlainTextIsRefused()
  {
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "drop targets need a display");
    Document doc = new Document();
    Canvas canvas = new Canvas(doc);
    DropSupport support = new DropSupport(canvas);
    DropTarget target = support.install();
    boolean[] refused = new boolean[1];
    DropTargetDropEvent e = new DropTargetDropEvent(target.getDropTargetContext(), new Point(5, 5),
        DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY)
    {
      public boolean isDataFlavorSupported(DataFlavor f)
      {
        return DataFlavor.stringFlavor.equals(f);
      }

      public void rejectDrop()
      {
        refused[0] = true;
      }
    };
    support.getDropTargetListener().drop(e);
    assertTrue(refused[0]);
    assertEquals(0, doc.nodeCount());
  }

  @Test
  void droppedNodeIsCreatedAtTheSnappedPreviewPosition()
  {
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "drop targets need a display");
    Document doc = new Document();
    Graphs.node(doc, 0, 0, 40, 20);
    Canvas canvas = new Canvas(doc);
    canvas.setSize(400, 300);
    DropSupport support = new DropSupport(canvas);
    DropTarget target = support.install();
    Overlay dragged = new Overlay();
    dragged.setSize(40, 20);
    support.setDragRealizer(dragged);
    java.awt.dnd.DropTargetListener l = support.getDropTargetListener();
    Point p = new Point(canvas.toViewX(3), canvas.toViewY(100));
    l.dragEnter(new DropTargetDragEvent(target.getDropTargetContext(), p, DnDConstants.ACTION_COPY,
        DnDConstants.ACTION_COPY));
    l.drop(new DropTargetDropEvent(target.getDropTargetContext(), p, DnDConstants.ACTION_COPY,
        DnDConstants.ACTION_COPY));
    assertEquals(2, doc.nodeCount());
    app.reflect.NodeCursor nodes = doc.nodeCursor();
    nodes.advance();
    // The preview's left edge was 3 from the other node's left edge, so the node lands at x = 0.
    assertEquals(0, doc.getOverlay(nodes.current()).getX(), 1e-9);
    assertEquals(100, doc.getOverlay(nodes.current()).getY(), 1e-9);
  }
}
