package app.diagram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.reflect.DataProvider;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

/**
 * The document under the name the hierarchy and layout modules use, with the data providers that
 * layout stages read and its selection as cursors.
 */
public class DiagramGraph extends Document
{
  private final Map dataProviders = new HashMap();

  public DataProvider getDataProvider(Object key)
  {
    return (DataProvider) dataProviders.get(key);
  }

  public void addDataProvider(Object key, DataProvider provider)
  {
    dataProviders.put(key, provider);
  }

  public void removeDataProvider(Object key)
  {
    dataProviders.remove(key);
  }

  public app.base.NodeIterator selectedNodes()
  {
    List selected = new ArrayList();
    for (NodeCursor c = nodeCursor(); c.isValid(); c.advance()) {
      if (isSelected(c.current())) {
        selected.add(c.current());
      }
    }
    return new app.base.NodeIterator(selected);
  }

  public app.base.EdgeIterator selectedEdges()
  {
    List selected = new ArrayList();
    for (EdgeCursor c = edgeCursor(); c.isValid(); c.advance()) {
      if (getItem(c.current()).isSelected()) {
        selected.add(c.current());
      }
    }
    return new app.base.EdgeIterator(selected);
  }

  /**
   * Runs a layouter on this graph, its data providers handed to the layouter as data maps, and
   * moves the drawing to the result.
   */
  public void applyLayouter(Layouter layouter)
  {
    LayoutExecutor executor = new LayoutExecutor();
    LayoutGraph graph = executor.createLayoutGraph(this);
    for (Object key : dataProviders.keySet()) {
      graph.addDataMap(key, getDataProvider(key));
    }
    if (layouter.canLayout(graph)) {
      layouter.doLayout(graph);
      executor.applyResult(this, graph.getLayout());
    }
  }
}
