package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import app.geom.Region;
import app.reflect.TreeNode;

/**
 * Selection state of an editor over a document: one selected node and perhaps its selected label,
 * and how they are painted.
 */
public class GraphEditor
{
  private final Document graph;
  private boolean showingSelection = true;
  private boolean labelSelectionEnabled;
  private TreeNode selectedNode;
  private SelectedLabel selectedLabel;

  public GraphEditor(Document graph)
  {
    this.graph = graph;
  }

  static boolean isShowingSelection(GraphEditor editor)
  {
    return editor.showingSelection;
  }

  static SelectedLabel getSelectedLabel(GraphEditor editor)
  {
    return editor.selectedLabel;
  }

  static TreeNode getSelectedNode(GraphEditor editor)
  {
    return editor.selectedNode;
  }

  public void setShowingSelection(boolean showing)
  {
    showingSelection = showing;
  }

  public void setLabelSelectionEnabled(boolean enabled)
  {
    labelSelectionEnabled = enabled;
  }

  boolean isLabelSelectionEnabled()
  {
    return labelSelectionEnabled;
  }

  /**
   * Selects a node; its label box is selected with it.
   */
  public void select(TreeNode node)
  {
    selectedNode = node;
    if (node == null) {
      selectedLabel = null;
    } else {
      Overlay o = graph.getOverlay(node);
      selectedLabel = new SelectedLabel(new Region(o.getX(), o.getY() + o.getHeight(), o.getWidth(), 14));
    }
  }

  Document getGraph()
  {
    return graph;
  }

  /**
   * The selection frame of a node: its box grown by 4 on each side.
   */
  Shape getSelectionShape(Overlay node)
  {
    return new Rectangle2D.Double(node.getX() - 4, node.getY() - 4, node.getWidth() + 8, node.getHeight() + 8);
  }

  void paintSelection(Graphics2D g, Overlay node)
  {
    g.setColor(Color.blue);
    g.setStroke(new BasicStroke(2f));
    g.draw(getSelectionShape(node));
  }

  void paintSelection(Graphics2D g, SelectedLabel label)
  {
    Region r = label.getBox();
    g.setColor(Color.blue);
    g.draw(new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
  }

  /**
   * A drawable of the document with this editor's selection on top.
   */
  public Paintable createSelectionOverlay()
  {
    SelectionOverlay overlay = new SelectionOverlay(this);
    overlay.render(graph.getCurrentView());
    return overlay;
  }
}
