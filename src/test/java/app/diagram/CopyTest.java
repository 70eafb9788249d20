package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.GraphSink;
import app.reflect.NodeList;
import app.reflect.TreeNode;

class CopyTest
{
  private final Document doc = new Document();
  private final TreeNode a = Graphs.node(doc, 0, 0, 10, 10);
  private final TreeNode b = Graphs.node(doc, 50, 0, 10, 10);
  private final TreeNode c = Graphs.node(doc, 100, 0, 10, 10);
  private final GraphEdge ab = doc.createEdge(a, b);
  private final GraphEdge bc = doc.createEdge(b, c);

  @Test
  void filteredCopyTakesAcceptedNodesAndTheEdgesBetweenThem()
  {
    doc.getItem(ab).addBend(30, 20);
    Document copy = (Document) new ClipboardSupport().copy(doc, e -> e != c);
    assertEquals(2, copy.nodeCount());
    assertEquals(1, copy.edgeCount());
    GraphEdge edge = copy.edges().edge();
    assertEquals(50, copy.getOverlay(edge.getTarget()).getX(), 1e-9);
    assertEquals(20, copy.getItem(edge).getBend(0).getY(), 1e-9);
  }

  @Test
  void copyWithinOneGraphKeepsEdgesToNodesLeftBehind()
  {
    ClipboardSupport support = new ClipboardSupport();
    GraphCopier copier = new GraphCopier(support, new DefaultCopier(), e -> e != a);
    NodeList nodes = new NodeList();
    GraphSink edges = new GraphSink();
    GraphSink all = new GraphSink();
    all.add(ab);
    all.add(bc);
    NodeList both = new NodeList();
    both.add(b);
    copier.copyGraph(doc, both.cursor(), all.cursor(), doc, nodes, edges);
    // Only b is copied; both edges are, and an end that was not copied stays the old node.
    assertEquals(4, doc.nodeCount());
    GraphEdge copyOfBc = (GraphEdge) edges.get(edges.size() - 1);
    assertSame(nodes.get(0), copyOfBc.getSource());
    assertSame(c, copyOfBc.getTarget());
  }

  @Test
  void forwardingFactoryRecordsEveryCopyAndMappingCopierBothDirections()
  {
    CopySupport support = new CopySupport();
    Document target = new Document();
    TreeNode copy = support.createFactory().transformNode(target, a);
    assertSame(copy, support.getNodeCopies().get(a));

    Map back = new HashMap();
    Map forth = new HashMap();
    Map edgesBack = new HashMap();
    GraphSink sink = new GraphSink();
    app.core.GraphCopier plain = new app.core.GraphCopier()
    {
      public TreeNode copyNode(GraphNode to, TreeNode original)
      {
        return to.createNode();
      }

      public GraphEdge copyEntry(GraphNode to, TreeNode s, TreeNode t, GraphEdge original)
      {
        return to.createEdge(s, t);
      }

      public GraphNode getRoot()
      {
        return null;
      }

      public void copyInto(GraphNode s, GraphNode t)
      {
      }

      public void copyAll(GraphNode s, GraphNode t, Map n, Map e)
      {
      }
    };
    MappingCopier mapping = new MappingCopier(plain, sink, back, forth, edgesBack);
    TreeNode n = mapping.copyNode(target, b);
    assertSame(b, back.get(n));
    assertSame(n, forth.get(b));
    GraphEdge e = mapping.copyEntry(target, copy, n, ab);
    assertSame(ab, edgesBack.get(e));
    assertEquals(1, sink.size());
  }
}
