package app.diagram;

import app.algo.CopyFactory;
import app.reflect.GraphNode;
import app.reflect.TreeNode;

/**
 * Copy and paste of graph parts: copy() takes the accepted nodes and edges of a graph into the
 * clipboard graph, paste() copies the clipboard into a graph.
 */
public class ClipboardSupport
{
  private final CopyFactory factory;
  private GraphNode clipboard;

  public ClipboardSupport()
  {
    this(new DefaultCopier());
  }

  public ClipboardSupport(CopyFactory factory)
  {
    this.factory = factory;
  }

  /**
   * An edge end that was not copied: within one graph the edge keeps its old end; across graphs it
   * has none and is left out.
   */
  static TreeNode resolveNode(ClipboardSupport support, GraphNode source, TreeNode node, GraphNode target)
  {
    return source == target ? node : null;
  }

  public GraphNode copy(GraphNode source, InsertionFilter filter)
  {
    GraphCopier copier = new GraphCopier(this, factory, filter);
    clipboard = factory.createGraph();
    copier.copyGraph(source, copier.getNodesToCopy(source), copier.getEdgesToCopy(source), clipboard, null, null);
    return clipboard;
  }

  public GraphNode getClipboard()
  {
    return clipboard;
  }

  public void paste(GraphNode target)
  {
    if (clipboard != null) {
      GraphCopier copier = new GraphCopier(this, factory, null);
      copier.copyGraph(clipboard, clipboard.nodeCursor(), clipboard.edgeCursor(), target, null, null);
    }
  }
}
