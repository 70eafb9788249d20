package app.diagram;

/**
 * The view under the name the zoom and print actions use; hands on to the Canvas.
 */
class ZoomablePanel
{
  private final Canvas canvas;

  ZoomablePanel(Canvas canvas)
  {
    this.canvas = canvas;
  }

  Canvas getCanvas()
  {
    return canvas;
  }

  double getScale()
  {
    return canvas.getZoom();
  }

  void setScale(double scale)
  {
    canvas.setZoom(scale);
  }
}
