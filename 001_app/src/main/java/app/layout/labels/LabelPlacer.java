package app.layout.labels;

import java.util.HashSet;
import java.util.Set;

import app.graph.EdgeMap;
import app.graph.NodeMap;
import app.layout.GraphLayout;
import app.layout.Placement;
import app.reflect.DataMap;
import app.reflect.EdgeIterator;
import app.reflect.GraphEdge;
import app.reflect.GraphSink;
import app.reflect.TreeNode;

/**
 * Puts the ends and end labels of a node's edges on the node's sides, with a SideLabelPlacer per
 * node. Sizes along a side are label widths (or the room of an edge without a label) with 3 units
 * between neighbours.
 */
public class LabelPlacer
{
  static final double GAP = 3.0;

  private final Set blocked = new HashSet();
  private int spacing = 1;
  private double labelSpacing = 2;
  private double margin = 2;
  private double endGap = 0.5;

  public void setSpacing(int spacing)
  {
    this.spacing = spacing;
  }

  /**
   * Edges whose ends may not move to a free side.
   */
  public void block(GraphEdge edge)
  {
    blocked.add(edge);
  }

  /**
   * Places the ends of the node's out-edges and in-edges; the label maps give the labels at source
   * and at target ends. False when the labels did not fit on a side.
   */
  public boolean placeNode(GraphLayout layout, LabelLookup lookup, PlacementRecorder recorder, TreeNode node,
      NodeMap sourceLabels, NodeMap targetLabels)
  {
    SideLabelPlacer placer = new SideLabelPlacer(this, layout, lookup, recorder, (LabelComparator) null);
    placer.updateBounds(layout, node);
    GraphSink out = new GraphSink();
    for (EdgeIterator e = node.outEdges(); e.ok(); e.next()) {
      out.append(e.edge());
    }
    GraphSink in = new GraphSink();
    for (EdgeIterator e = node.inEdges(); e.ok(); e.next()) {
      in.append(e.edge());
    }
    EdgeMap assigned = new EdgeMap();
    boolean fitted = placer.placeGroup(out, node, sourceLabels, assigned, true);
    fitted &= placer.placeGroup(in, node, targetLabels, assigned, false);
    EdgeMap outLabels = new EdgeMap();
    EdgeMap inLabels = new EdgeMap();
    for (Object e : out) {
      outLabels.set(e, sourceLabels.get(e));
    }
    for (Object e : in) {
      inLabels.set(e, targetLabels.get(e));
    }
    SideLabelPlacer.placeAbove(placer, node, outLabels, inLabels);
    SideLabelPlacer.placeBelow(placer, node, outLabels, inLabels);
    placer.clearAll();
    return fitted;
  }

  static Set blockedEdges(LabelPlacer owner)
  {
    return owner.blocked;
  }

  static int getSpacing(LabelPlacer owner)
  {
    return owner.spacing;
  }

  static double getSpacingOf(LabelPlacer owner)
  {
    return owner.labelSpacing;
  }

  static double marginOf(LabelPlacer owner, GraphEdge edge, LabelLookup lookup)
  {
    return owner.margin;
  }

  static double marginOf(LabelPlacer owner, GraphEdge edge, LabelLookup lookup, boolean outgoing, boolean left)
  {
    return owner.margin;
  }

  /**
   * How many gaps of free room go before the first and after the last end on a side.
   */
  static double gapOf(LabelPlacer owner, LabelLookup lookup, TreeNode node, int side)
  {
    return owner.endGap;
  }

  /**
   * The label at an edge's end, or null when it has none or the label is hidden.
   */
  static Label labelOf(GraphEdge edge, LabelLookup lookup, DataMap labels)
  {
    Label label = labels == null ? null : (Label) labels.get(edge);
    return label == null || label.isHidden() ? null : label;
  }

  /**
   * An end whose placement is final already may not be moved.
   */
  static boolean isPlaceable(EdgeInfo info, boolean source)
  {
    Placement p = source ? info.startPlacement() : info.endPlacement();
    return p == null || !p.isFinal();
  }

  static double labelExtent(GraphEdge edge, LabelLookup lookup)
  {
    return lookup.find(edge).getExtent();
  }

  static double labelExtent(GraphSink edges, LabelLookup lookup)
  {
    double sum = 0;
    for (Object e : edges) {
      sum += labelExtent((GraphEdge) e, lookup);
    }
    return sum;
  }

  /**
   * The room the edges' ends take along a side, from the first end to the last: the label widths
   * and the gaps between, less the part of the first label before its end and of the last label
   * after its end (the side stacks hang those parts past the end points).
   */
  static double sizeOf(LabelPlacer owner, GraphSink edges, DataMap labels, LabelLookup lookup)
  {
    double sum = 0;
    for (Object o : edges) {
      Label l = labelOf((GraphEdge) o, lookup, labels);
      sum += l != null ? l.getWidth() : labelExtent((GraphEdge) o, lookup);
      if (l != null && o == edges.first()) {
        sum -= l.getExtent();
      } else if (l != null && o == edges.last()) {
        sum -= l.getSpan();
      }
    }
    return sum + GAP * Math.max(0, edges.size() - 1);
  }

  /**
   * The room one edge end takes across a side: its label's height, or the edge's own room.
   */
  static double sizeOf(LabelPlacer owner, GraphEdge edge, DataMap labels, LabelLookup lookup, boolean outgoing,
      boolean above)
  {
    Label l = labelOf(edge, lookup, labels);
    return l != null ? l.getHeight() : labelExtent(edge, lookup);
  }

  static double sizeOf(LabelPlacer owner, GraphSink edges, DataMap labels, LabelLookup lookup, boolean outgoing,
      boolean above)
  {
    double sum = 0;
    for (Object o : edges) {
      sum += sizeOf(owner, (GraphEdge) o, labels, lookup, outgoing, above);
    }
    return sum + GAP * Math.max(0, edges.size() - 1);
  }

  /**
   * The room the ends of edges at node take across a side, their labels taken from sourceLabels for
   * out-edges and targetLabels for in-edges.
   */
  static double sizeOf(LabelPlacer owner, TreeNode node, GraphSink edges, EdgeMap sourceLabels, EdgeMap targetLabels,
      LabelLookup lookup, boolean above)
  {
    double sum = 0;
    for (Object o : edges) {
      GraphEdge e = (GraphEdge) o;
      sum += sizeOf(owner, e, e.getSource() == node ? sourceLabels : targetLabels, lookup, true, above);
    }
    return sum + GAP * Math.max(0, edges.size() - 1);
  }

  /**
   * A label for an edge end, to put into the label maps.
   */
  public static Object createLabel(GraphEdge edge, double width, double height, double weight)
  {
    return new Label(edge, width, height, weight);
  }
}
