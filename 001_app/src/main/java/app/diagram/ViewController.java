package app.diagram;

import app.geom.Offset;

/**
 * Controls a view's magnifier: a glass that shows the graph under it enlarged.
 */
public class ViewController
{
  final Canvas view;
  private final MagnifierOverlay magnifier;

  public ViewController(Canvas view)
  {
    this.view = view;
    magnifier = new MagnifierOverlay(this, new Canvas());
  }

  static Paintable getMagnifier(ViewController controller)
  {
    return controller.magnifier;
  }

  Document getDocument()
  {
    return view.getGraph();
  }

  /**
   * Shows the magnifier centred at the world point (x, y) with the given zoom.
   */
  public void showMagnifier(double x, double y, double zoom, int radius)
  {
    magnifier.setCenter(new Offset(x, y));
    magnifier.setZoom(zoom);
    magnifier.setRadius(radius);
    view.removeOverlay(magnifier);
    view.addOverlay(magnifier);
  }

  public void hideMagnifier()
  {
    view.removeOverlay(magnifier);
  }
}
