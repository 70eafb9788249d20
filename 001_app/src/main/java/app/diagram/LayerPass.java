package app.diagram;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

/**
 * One pass of a layered paint over a document: subclasses pick which layers render() paints.
 */
abstract class LayerPass
{
  Document document;

  void setDocument(Document document)
  {
    this.document = document;
  }

  abstract void render(Graphics2D g);

  /**
   * The node shapes without their labels.
   */
  void paintShapes(Graphics2D g)
  {
    for (NodeCursor c = document.nodeCursor(); c.isValid(); c.advance()) {
      Overlay o = document.getOverlay(c.current());
      java.awt.Shape box = new java.awt.geom.RoundRectangle2D.Double(o.getX(), o.getY(), o.getWidth(), o.getHeight(), 8, 8);
      g.setColor(o.getFillColor());
      g.fill(box);
      g.setColor(Color.black);
      g.setStroke(new java.awt.BasicStroke(1f));
      g.draw(box);
    }
  }

  void paintLabels(Graphics2D g)
  {
    g.setColor(Color.black);
    FontMetrics fm = g.getFontMetrics();
    for (NodeCursor c = document.nodeCursor(); c.isValid(); c.advance()) {
      Overlay o = document.getOverlay(c.current());
      String label = o.getLabel();
      if (label != null && label.length() > 0) {
        g.drawString(label, (float) (o.getCenterX() - fm.stringWidth(label) / 2.0),
            (float) (o.getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0));
      }
    }
  }

  /**
   * A frame around every selected node.
   */
  void paintSelection(Graphics2D g)
  {
    g.setColor(Color.blue);
    for (NodeCursor c = document.nodeCursor(); c.isValid(); c.advance()) {
      Overlay o = document.getOverlay(c.current());
      if (o.isSelected()) {
        g.draw(new Rectangle2D.Double(o.getX() - 3, o.getY() - 3, o.getWidth() + 6, o.getHeight() + 6));
      }
    }
  }

  /**
   * The bend and port handles of every selected edge.
   */
  void paintHandles(Graphics2D g)
  {
    g.setColor(Color.black);
    for (EdgeCursor c = document.edgeCursor(); c.isValid(); c.advance()) {
      GraphicItem item = document.getItem(c.current());
      if (item.isSelected()) {
        for (int i = 0; i < item.bendCount(); i++) {
          g.fill(new Rectangle2D.Double(item.getBend(i).getX() - 3, item.getBend(i).getY() - 3, 6, 6));
        }
        item.getSourcePort().paint(g, item.getSourceNode());
        item.getTargetPort().paint(g, item.getTargetNode());
      }
    }
  }
}
