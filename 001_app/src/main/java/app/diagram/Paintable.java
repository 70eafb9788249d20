/*
 * Something that draws itself onto a Graphics2D and reports its bounds.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Paintable
{
	public void paint(Graphics2D g);

	public Rectangle getBounds();
}
