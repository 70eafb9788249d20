/*
 * Wraps a Drawable and paints or draws it rotated about a movable origin, always centred on that
 * origin. The origin starts at the inner's centre. The angle is the direction of the rotation
 * Measure's (x,y) vector. Both Measures are exposed as ValueListeners so other code can move and
 * turn the view. With normalize set, the angle is folded into [-π/2, π/2].
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import app.geom.Rectangles;
import app.value.Measure;
import app.value.Measures;
import app.value.ValueListener;

final class RotatedView implements Drawable {
  private static final double HALF_PI = 0.5 * Math.PI;
  private final Rectangle bounds;
  private final Drawable inner;
  private final boolean normalize;
  private Measure origin;
  private Measure rotation;

  RotatedView(Drawable inner, boolean normalize) {
    this.inner = inner;
    this.normalize = normalize;
    Rectangle r = inner.getBounds();
    origin = Measures.of(r.getCenterX(), r.getCenterY());
    rotation = Measures.of();
    // getBounds overwrites this copy on each call, so callers always receive the same Rectangle
    // instance.
    this.bounds = new Rectangle(r);
  }

  public Rectangle getBounds() {
    Rectangle inner = this.inner.getBounds();
    double w = Math.ceil(inner.getWidth());
    double h = Math.ceil(inner.getHeight());
    double x = origin.getX();
    double y = origin.getY();
    AffineTransform transform = new AffineTransform();
    transform.translate(x, y);
    transform.rotate(angle());
    transform.translate(-x, -y);
    x -= w * 0.5;
    y -= h * 0.5;
    // Stores the axis-aligned box around the inner's size, centred on the origin and rotated about
    // it.
    Rectangles.transformBounds(x, y, w, h, transform, bounds);
    return bounds;
  }

  public void paint(Graphics2D g) {
    paintWith(g, false);
  }

  public void draw(Graphics2D g) {
    paintWith(g, true);
  }

  private void paintWith(Graphics2D g, boolean draw) {
    AffineTransform old = g.getTransform();
    Rectangle bounds = inner.getBounds();
    g.translate(origin.getX(), origin.getY());
    g.rotate(angle());
    // Example: an inner at (10,20) sized 40x20 has centre (30,30). With the initial origin (30,30)
    // and angle 0 the translations cancel, and the inner paints in place.
    g.translate(-bounds.x - bounds.getWidth() * 0.5, -bounds.y
        - bounds.getHeight() * 0.5);
    if (draw) {
      inner.draw(g);
    } else {
      inner.paint(g);
    }
    // Restoring the saved transform keeps the rotation from affecting later painting on g.
    g.setTransform(old);
  }

  ValueListener getOrigin() {
    return origin;
  }

  ValueListener getRotation() {
    return rotation;
  }

  private double angle() {
    double value = Math.atan2(rotation.getY(), rotation.getX());
    if (!normalize) return value;
    // Example: 3π/4 becomes -π/4 and -3π/4 becomes π/4; a zero vector gives atan2 = 0.
    if (value < -HALF_PI) value = value + Math.PI;
    if (value > HALF_PI) value = value - Math.PI;
    return value;
  }
  
}
