package app.diagram;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Edge paths: straight (kind 0), through the bends as a polyline (kind 1), or as a curve (kind 2).
 */
final class PathBuilder
{
  static final byte STRAIGHT = 0;
  static final byte POLYLINE = 1;
  static final byte CURVED = 2;

  private PathBuilder()
  {
  }

  static byte createPath(GraphItem edge, GeneralPath path, Point2D source, Point2D target)
  {
    path.moveTo((float) source.getX(), (float) source.getY());
    path.lineTo((float) target.getX(), (float) target.getY());
    return STRAIGHT;
  }

  /**
   * A polyline has no curve, so the factor does not change it.
   */
  static byte createPolylinePath(GraphItem edge, GeneralPath path, Point2D source, Point2D target, double factor)
  {
    path.moveTo((float) source.getX(), (float) source.getY());
    for (int i = 0; i < edge.bendCount(); i++) {
      path.lineTo((float) edge.getBend(i).getX(), (float) edge.getBend(i).getY());
    }
    path.lineTo((float) target.getX(), (float) target.getY());
    return POLYLINE;
  }

  /**
   * A curve through the midpoints of the polyline's segments, bending towards each bend; factor 0
   * gives the polyline, 1 the full curve.
   */
  static byte createCurvedPath(GraphItem edge, GeneralPath path, Point2D source, Point2D target, double factor)
  {
    int n = edge.bendCount();
    double[] xs = new double[n + 2];
    double[] ys = new double[n + 2];
    xs[0] = source.getX();
    ys[0] = source.getY();
    for (int i = 0; i < n; i++) {
      xs[i + 1] = edge.getBend(i).getX();
      ys[i + 1] = edge.getBend(i).getY();
    }
    xs[n + 1] = target.getX();
    ys[n + 1] = target.getY();
    path.moveTo((float) xs[0], (float) ys[0]);
    for (int i = 1; i <= n; i++) {
      double inX = xs[i] + (xs[i - 1] - xs[i]) * factor / 2;
      double inY = ys[i] + (ys[i - 1] - ys[i]) * factor / 2;
      double outX = xs[i] + (xs[i + 1] - xs[i]) * factor / 2;
      double outY = ys[i] + (ys[i + 1] - ys[i]) * factor / 2;
      path.lineTo((float) inX, (float) inY);
      path.quadTo((float) xs[i], (float) ys[i], (float) outX, (float) outY);
    }
    path.lineTo((float) xs[n + 1], (float) ys[n + 1]);
    return CURVED;
  }
}
