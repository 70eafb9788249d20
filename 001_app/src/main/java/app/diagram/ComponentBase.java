package app.diagram;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A panel that holds a view, in a scroll pane when scrolled is set.
 */
public class ComponentBase extends JPanel
{
  private final Canvas canvas;

  public ComponentBase(Canvas canvas, boolean scrolled)
  {
    super(new BorderLayout());
    this.canvas = canvas;
    add(scrolled ? new JScrollPane(canvas) : canvas, BorderLayout.CENTER);
  }

  public Canvas getCanvas()
  {
    return canvas;
  }
}
