package app.layout;

import java.util.HashMap;
import java.util.Map;

import app.reflect.DataMap;
import app.reflect.EdgeSequence;
import app.reflect.GraphNode;
import app.reflect.NodeIterator;

/**
 * A graph being laid out: its structure, its layout and the data maps layouters read.
 */
public class LayoutGraph
{
  private final GraphNode graph;
  private final Layout layout;
  private final Map dataMaps = new HashMap();

  public LayoutGraph(GraphNode graph, Layout layout)
  {
    this.graph = graph;
    this.layout = layout;
  }

  public GraphNode getGraph()
  {
    return graph;
  }

  public Layout getLayout()
  {
    return layout;
  }

  public NodeIterator nodes()
  {
    return graph.nodes();
  }

  public EdgeSequence edges()
  {
    return graph.edges();
  }

  public DataMap getDataMap(Object key)
  {
    return (DataMap) dataMaps.get(key);
  }

  public void addDataMap(Object key, DataMap map)
  {
    dataMaps.put(key, map);
  }

  public void removeDataMap(Object key)
  {
    dataMaps.remove(key);
  }
}
