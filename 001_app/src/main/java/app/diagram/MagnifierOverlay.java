package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

import app.reflect.ItemQueue;
import app.geom.Offset;

// Draws a magnified view of the diagram on top of it.
class MagnifierOverlay implements Paintable
{
	// The controller for the magnifier
	private final ViewController controller;

	// The magnified zoom to apply
	private double zoom;

	// The distance from the center to the magnifier edge, in view pixels
	private int radius;

	// The center of this magnifier, in diagram coords
	private Offset center;

	// The Canvas used to render the magnified view
	private Canvas magnifiedView;

	// A buffered image for double buffering magnification
	private BufferedImage buffer;

	// Toggles between re-registering the overlay and actually drawing it
	private boolean painting;

	// Overlays temporarily added to the magnified view.
	ItemQueue overlapping;

	// The white colour constant
	private static final int WHITE_RGB = 0xFFFFFF;

	/**
	 * Starts at twice the zoom with a 100 view-pixel radius. Painting starts true, so the first
	 * paint call only re-registers the overlay and draws nothing.
	 */
	MagnifierOverlay(ViewController controller, Canvas magnifiedView)
	{
		this.controller = controller;
		painting = true;
		overlapping = new ItemQueue();
		zoom = 2.0f;
		radius = 100;
		center = Offset.ORIGIN;
		this.magnifiedView = magnifiedView;
	}

	public void paint(Graphics2D g)
	{
		// Every second call only adds and removes this overlay again,
		// which marks it for repaint, and returns without drawing.
		if (painting) {
			controller.view.addOverlay(this);
			controller.view.removeOverlay(this);
			painting = false;
			return;
		}

		painting = true;

		// Use a clone of the current graphics 2d environment
		g = (Graphics2D) g.create();

		// Construct the magnifier circle
		Rectangle2D bounds = computeBounds();
		Ellipse2D.Double circle = new Ellipse2D.Double();
		circle.setFrame(bounds);

		double screenScale = controller.view.getZoom();

		// A zoom of exactly 1 skips the magnified content, and only the outline circle is drawn.
		if (zoom != 1.0f) {
			// Save the current state.
			Shape oldClip = g.getClip();
			AffineTransform oldTransform = g.getTransform();

			boolean noDoubleBuffer =
			    controller.view.getClientProperty("MagnifierViewMode.noDoubleBuffering")
                               != null;
			// A double buffered solution.
			if (!noDoubleBuffer) {
				// From here on, buffer pixel 0,0 lands on the top-left corner of the circle's
				// bounds.
				g.translate(bounds.getX(), bounds.getY());

				// The buffer side is in view pixels, so a radius of 100 needs a 200 by 200 image.
				int bufferSize = 2 * radius;

				// Ensure that we have a large enough off-screen image
				if (buffer == null || buffer.getWidth() < bufferSize
				    || buffer.getHeight() < bufferSize) {
					// The buffer is only replaced when it is too small. A larger one left from an
					// earlier radius is reused, and only its top-left bufferSize square is drawn.
					buffer = createBuffer(g, bufferSize, bufferSize);
				}

				Graphics2D g2 = buffer.createGraphics();
				// The hints are copied so the offscreen render uses the same quality settings as
				// the target.
				g2.addRenderingHints(g.getRenderingHints());
				g2.setClip(0, 0, bufferSize, bufferSize);

				// Overlays must be added before the paint, and drawOverlapping removes them again
				// afterwards.
				collectOverlapping();

				Document doc = controller.getDocument();

				magnifiedView.setDocument(doc);
				magnifiedView.setSize(bufferSize, bufferSize);
				// The buffer is in view pixels and is later drawn under a 1/screenScale transform,
				// so the view scale is folded into the zoom here.
				magnifiedView.setZoom(zoom * screenScale);
				magnifiedView.setCenter(center.x, center.y);
				magnifiedView.paint(g2);
				doc.render(magnifiedView);

				drawOverlapping();

				g2.dispose();

				// Get rid of the corners of the rectangle.
				for (int x = 0; x < bufferSize; x++) {
					for (int y = 0; y < bufferSize; y++) {
						int dx = x-radius, dy = y-radius;

						// Slightly more efficient test, avoiding a sqrt
						if (dx*dx+dy*dy > radius*radius) {
							// Clear the pixels outside the circle.
							buffer.setRGB(x, y, WHITE_RGB);
						}
						else {
							// Inside the circle: jump to the mirrored row,
							// so that only the outer parts are visited.
							y = Math.max(y, bufferSize - y);
						}
					}
				}

				// This undoes the view scale so each buffer pixel covers one view pixel. At scale
				// 2, 200 pixels cover the 100 diagram units of the bounds.
				g.scale(1.0f/screenScale, 1.0f/screenScale);
				g.drawImage(buffer, 0, 0, bufferSize, bufferSize, 0, 0, bufferSize, bufferSize, null);
			}
			else {
				// Clip the graphics to the circle
				g.clip(circle);
				// The clip is applied before the translate, so the circle is taken in the
				// untranslated coordinates it was computed in.
				g.translate(bounds.getX(), bounds.getY());

				drawMagnifier(g);
			}

			// Restore the old context
			g.setTransform(oldTransform);
			// The outline below is drawn in the original coordinates and clip.
			g.setClip(oldClip);
		}

		g.setColor(Color.BLACK);
		// The width is divided by the view scale, so the outline stays about 1.5 pixels wide at
		// any scale.
		g.setStroke(new BasicStroke((float) (1.5d/screenScale)));
		g.draw(circle);
		// This disposes only the clone made at the start, never the caller's graphics.
		g.dispose();
	}

	/**
	 * This unbuffered path renders straight into the clipped graphics, with sizes in diagram units
	 * (radius / scale).
	 */
	private void drawMagnifier(Graphics2D g)
	{
		collectOverlapping();

		Document doc = controller.getDocument();

		magnifiedView.setDocument(doc);

		// The magnified canvas is rendered with some extra height.
		final double fixedHeight = 20;
		// At scale 2 this gives 10 extra units of height.
		final double heightDev = fixedHeight / controller.view.getZoom();
		
		magnifiedView.setSize((int) (2 * radius / controller.view.getZoom()),
				      (int) (2 * radius / controller.view.getZoom()));
		magnifiedView.setZoom(zoom);

		magnifiedView.setCenter(center.x, center.y);
		magnifiedView.setSize((int) (2 * radius / controller.view.getZoom()),
					      (int) (2 * radius / controller.view.getZoom() + heightDev));
		magnifiedView.paint(g);
		
		doc.render(magnifiedView);
		
		drawOverlapping();
	}

	/**
	 * Every overlay except the magnifier goes into both the queue and the magnified view. Each
	 * call must be followed by drawOverlapping.
	 */
	public void collectOverlapping()
	{

		for (Paintable p : (Collection<Paintable>) controller.view.getOverlays()) {
			// Don't recursively render the magnifier!
			if (p == ViewController.getMagnifier(controller)) {
				continue;
			}
			overlapping.add(p);
			magnifiedView.addOverlay(p);
		}
	}

	/**
	 * This drains the queue, taking each overlay back out of the magnified view, so the queue is
	 * empty before the next frame.
	 */
	public void drawOverlapping()
	{
		while (!overlapping.isEmpty()) {
			Paintable p = (Paintable) overlapping.poll();
			magnifiedView.removeOverlay(p);
		}
	}

	/**
	 * The radius is in view pixels and is divided by the scale. At scale 2, a radius of 100 gives
	 * a 100-unit square around the center.
	 */
	public Rectangle2D computeBounds()
	{
		Rectangle2D.Double circle = new Rectangle2D.Double();

		// Work out the bounds of the circle describing the magnifier
		double r = radius / controller.view.getZoom();
		circle.setFrame(center.x - r, center.y - r, 2 * r, 2 * r);

		return circle;
	}

	public Rectangle getBounds()
	{
		Rectangle r = new Rectangle();

		// The integer rectangle is rounded outward so it encloses the double bounds.
		r.setFrame(computeBounds());
		return r;
	}

	public void setCenter(Offset c)
	{
		center = c;
	}

	public Offset getCenter()
	{
		return center;
	}

	public int getRadius()
	{
		return radius;
	}

	public void setRadius(int r)
	{
		radius = r;
	}

	public double getZoom()
	{
		return zoom;
	}

	public void setZoom(double z)
	{
		zoom = z;
	}

	/**
	 * This uses a translucent image compatible with the device, or a plain ARGB image when the
	 * graphics has no device configuration.
	 */
	private BufferedImage createBuffer(Graphics2D g2, int width, int height) {
          GraphicsConfiguration gc = g2.getDeviceConfiguration();
          return gc != null
              ? gc.createCompatibleImage(width, height, Transparency.TRANSLUCENT)
              : new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}
}
