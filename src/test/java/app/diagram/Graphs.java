package app.diagram;

import app.reflect.TreeNode;

/**
 * Builds small documents for the tests.
 */
final class Graphs
{
  private Graphs()
  {
  }

  static TreeNode node(Document doc, double x, double y, double w, double h)
  {
    Overlay o = new Overlay();
    o.setFrame(x, y, w, h);
    return doc.createNode(o);
  }
}
