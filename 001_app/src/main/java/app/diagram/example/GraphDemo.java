package app.diagram.example;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import app.diagram.Canvas;
import app.diagram.ClipboardSupport;
import app.diagram.DiagramActions;
import app.diagram.DiagramView;
import app.diagram.Document;
import app.diagram.DropSupport;
import app.diagram.GraphicItem;
import app.diagram.IteratorFactory;
import app.diagram.LayoutExecutor;
import app.diagram.NodeTreeModel;
import app.diagram.Overlay;
import app.diagram.SelectionNotifier;
import app.diagram.UndoSupport;
import app.diagram.ViewController;
import app.diagram.DiagramGraph;
import app.graph.tree.GroupHierarchy;
import app.reflect.NodeList;
import app.layout.Direction;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.routing.edges.EdgeRouter;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.NodeIterator;
import app.reflect.TreeNode;

/**
 * A small caller of the graph library: five nodes and six edges in a view, laid out on a grid with
 * orthogonal edges (animated), then panned and fitted, a part copied, the paint order and the node
 * tree listed, a node dragged in from outside with snap lines showing, and a magnifier over the
 * view. With a file name argument the window is written to that PNG file and the program ends.
 */
public class GraphDemo
{
  /**
   * Places nodes on a grid of three columns, then routes the edges.
   */
  static final class GridLayouter implements Layouter
  {
    public boolean canLayout(LayoutGraph graph)
    {
      return true;
    }

    public void doLayout(LayoutGraph graph)
    {
      int i = 0;
      for (NodeIterator n = graph.nodes(); n.ok(); n.next()) {
        Direction box = graph.getLayout().getNodeLayout(n.node());
        box.setCenter(150 * (i % 3), 110 * (i / 3));
        i++;
      }
      new EdgeRouter().doLayout(graph);
    }
  }

  public static void main(String[] args) throws Exception
  {
    final String out = args.length > 0 ? args[0] : null;
    final JFrame[] frame = new JFrame[1];
    final Canvas[] canvas = new Canvas[1];
    final DropSupport[] drops = new DropSupport[1];
    SwingUtilities.invokeAndWait(() -> {
      DiagramGraph doc = new DiagramGraph();
      final int[] events = new int[1];
      doc.addGraphListener(new SelectionNotifier()
      {
        protected void fireSelection(Document graph)
        {
          events[0]++;
        }
      });
      doc.firePreEvent();
      String[] names = {"Alpha", "Beta", "Gamma", "Delta", "Epsilon"};
      TreeNode[] nodes = new TreeNode[names.length];
      for (int i = 0; i < names.length; i++) {
        Overlay o = new Overlay();
        o.setLabel(names[i]);
        o.setSize(80, 36);
        o.setLocation(i * 17, i * 9);
        nodes[i] = doc.createNode(o);
      }
      int[][] edges = {{0, 1}, {1, 2}, {0, 3}, {3, 4}, {2, 4}, {1, 4}};
      for (int[] e : edges) {
        doc.createEdge(nodes[e[0]], nodes[e[1]]);
      }
      doc.firePostEvent();
      System.out.println("selection/graph notifications for the build batch: " + events[0]);

      new GroupHierarchy(doc).groupNodes(new NodeList(nodes[4]), nodes[3]);

      canvas[0] = new Canvas(doc);
      canvas[0].setPreferredSize(new Dimension(640, 420));
      canvas[0].setGridEnabled(true);
      JTree tree = new JTree(new NodeTreeModel(doc));
      tree.setCellRenderer(new javax.swing.tree.DefaultTreeCellRenderer()
      {
        public java.awt.Component getTreeCellRendererComponent(JTree t, Object value, boolean sel,
            boolean expanded, boolean leaf, int row, boolean focus)
        {
          Object shown = value instanceof TreeNode ? doc.getOverlay((TreeNode) value).getLabel() : "Nodes";
          return super.getTreeCellRendererComponent(t, shown, sel, expanded, leaf, row, focus);
        }
      });
      frame[0] = new JFrame("Graph library example");
      frame[0].getContentPane().add(canvas[0], BorderLayout.CENTER);
      JScrollPane side = new JScrollPane(tree);
      side.setPreferredSize(new Dimension(120, 420));
      frame[0].getContentPane().add(side, BorderLayout.WEST);
      frame[0].setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame[0].pack();
      frame[0].setVisible(true);

      new LayoutExecutor().doLayout(new DiagramView(canvas[0]), new GridLayouter(),
          result -> System.out.println("layout finished"), null);
      canvas[0].fitContent();
      DiagramActions actions = new DiagramActions(canvas[0]);
      actions.createZoomOutAction().actionPerformed(new ActionEvent(canvas[0], 0, "zoom"));
      actions.createNavigateAction((byte) 4).actionPerformed(new ActionEvent(canvas[0], 0, "right"));
      canvas[0].fitContent();
      System.out.println("view centre " + canvas[0].getCenter() + ", zoom " + canvas[0].getZoom());

      GraphNode copy = new ClipboardSupport().copy(doc,
          element -> !(element instanceof TreeNode) || ((TreeNode) element).index() < 3);
      System.out.println("copied " + copy.nodeCount() + " nodes and " + copy.edgeCount() + " edges");

      StringBuilder order = new StringBuilder("paint order:");
      IteratorFactory factory = new IteratorFactory();
      factory.setCacheEnabled(true);
      for (Iterator it = factory.iterator(doc, 0x03); it.hasNext(); ) {
        order.append(' ').append(it.next());
      }
      System.out.println(order);

      GraphEdge first = doc.edges().edge();
      GraphicItem item = doc.getItem(first);
      item.setVisible(false);
      UndoSupport undo = new UndoSupport();
      undo.show(item);
      undo.getUndoAction().actionPerformed(new ActionEvent(canvas[0], 0, "undo"));
      System.out.print("edge " + first + " visible after undo: " + item.isVisible());
      undo.redo();
      System.out.println(", after redo: " + item.isVisible());
      doc.setSelected(first, true);

      Overlay gamma = doc.getOverlay(nodes[2]);
      new ViewController(canvas[0]).showMagnifier(gamma.getCenterX(), gamma.getCenterY(), 2.0, 60);

      drops[0] = new DropSupport(canvas[0]);
      drops[0].setFeedbackEnabled(true);
    });

    SwingUtilities.invokeAndWait(() -> {
      DropTarget target = drops[0].install();
      Overlay dragged = new Overlay();
      dragged.setLabel("New");
      dragged.setSize(80, 36);
      dragged.setFillColor(new Color(150, 200, 255));
      drops[0].setDragRealizer(dragged);
      Document doc = canvas[0].getGraph();
      Overlay epsilon = doc.getOverlay(doc.nodes().node());
      for (NodeIterator n = doc.nodes(); n.ok(); n.next()) {
        if ("Epsilon".equals(doc.getOverlay(n.node()).getLabel())) {
          epsilon = doc.getOverlay(n.node());
        }
      }
      DropTargetListener listener = drops[0].getDropTargetListener();
      Point start = new Point(canvas[0].toViewX(epsilon.getX() + 100), canvas[0].toViewY(epsilon.getY() + 60));
      listener.dragEnter(new DropTargetDragEvent(target.getDropTargetContext(), start,
          DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY));
      Point over = new Point(canvas[0].toViewX(epsilon.getX() + 152), canvas[0].toViewY(epsilon.getY() + 3));
      listener.dragOver(new DropTargetDragEvent(target.getDropTargetContext(), over,
          DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY));
    });

    if (out != null) {
      Thread.sleep(500);
      SwingUtilities.invokeAndWait(() -> {
        java.awt.Container pane = frame[0].getContentPane();
        BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
        // The magnifier draws on every second paint only, so the pane is painted twice.
        for (int i = 0; i < 2; i++) {
          Graphics2D g = image.createGraphics();
          pane.paint(g);
          g.dispose();
        }
        try {
          ImageIO.write(image, "png", new File(out));
        } catch (java.io.IOException e) {
          throw new RuntimeException(e);
        }
        System.out.println("wrote " + out);
      });
      System.exit(0);
    }
  }
}
