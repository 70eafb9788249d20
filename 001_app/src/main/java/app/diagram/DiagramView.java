package app.diagram;

/**
 * The view under the name the layout jobs use; hands on to the Canvas.
 */
public class DiagramView implements app.anim.ModelListener
{
  private final Canvas canvas;

  public DiagramView(Canvas canvas)
  {
    this.canvas = canvas;
  }

  public Canvas getCanvas()
  {
    return canvas;
  }

  public Document getGraph()
  {
    return canvas.getGraph();
  }

  public void onAnimationFrame()
  {
    canvas.onAnimationFrame();
  }

  public void onAnimationEnd()
  {
    canvas.onAnimationEnd();
  }
}
