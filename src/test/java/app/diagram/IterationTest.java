package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.graph.tree.GroupHierarchy;
import app.reflect.NodeList;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;

class IterationTest
{
  private final DiagramGraph doc = new DiagramGraph();
  private final TreeNode a = doc.createNode();
  private final TreeNode group = doc.createNode();
  private final TreeNode child = doc.createNode();
  private final TreeNode b = doc.createNode();
  private final GraphEdge toChild = doc.createEdge(a, child);
  private final GraphEdge ba = doc.createEdge(b, a);
  private final GraphEdge hidden = doc.createEdge(group, b);

  IterationTest()
  {
    new GroupHierarchy(doc).groupNodes(new NodeList(child), group);
    hidden.setHidden(true);
  }

  private static String order(Iterator it)
  {
    List out = new ArrayList();
    while (it.hasNext()) {
      out.add(String.valueOf(it.next()));
    }
    return String.join(" ", out);
  }

  private IteratorFactory factory(boolean cache, boolean hiddenToo)
  {
    IteratorFactory f = new IteratorFactory();
    f.setCacheEnabled(cache);
    f.setIncludeHidden(hiddenToo);
    return f;
  }

  @Test
  void paintOrderPutsGroupsBeforeChildrenAndEdgesAfterBothEnds()
  {
    assertEquals("n0 n1 n2 n0->n2 n3 n3->n0", order(factory(true, false).iterator(doc, 0x03)));
  }

  @Test
  void hiddenEdgesComeOnlyWhenIncluded()
  {
    assertEquals("n0 n1 n2 n0->n2 n3 n1->n3 n3->n0", order(factory(true, true).iterator(doc, 0x03)));
  }

  @Test
  void reverseOrdersHandOutTopmostFirst()
  {
    assertEquals("n3->n0 n3 n1 n2 n0->n2 n0", order(factory(true, false).iterateReverse(doc, 0x03)));
    assertEquals("n0 n3 n3->n0 n2 n0->n2 n1 n1->n3", order(factory(true, true).iterateReverse(doc, 0x03)));
  }

  @Test
  void withoutCacheNodesAndEdgesComeInTwoRunsEachOtherReversed()
  {
    assertEquals("n3->n0 n0->n2 n3 n2 n1 n0", order(factory(false, false).iterateReverse(doc, 0x03)));
    assertEquals("n0 n1 n2 n3", order(factory(false, false).iterator(doc, 0x01)));
    assertEquals("n0->n2 n3->n0", order(factory(false, false).iterator(doc, 0x02)));
    assertEquals("", order(factory(false, false).iterator(doc, 0x80)));
  }

  @Test
  void lineStyleSelectorHandsOnToCurvedOrderWhenCurved()
  {
    LineStyleSelector selector = new LineStyleSelector(null);
    selector.setCurved(true);
    assertEquals("n0->n2 n3->n0 n0 n1 n2 n3", order(selector.iterator(doc, 0x03)));
    selector.setEnabled(true);
    assertEquals("n3 n2 n1 n0 n3->n0 n0->n2", order(selector.iterateReverse(doc, 0x03)));
  }
}
