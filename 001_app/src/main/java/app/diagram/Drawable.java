package app.diagram;

import java.awt.Graphics2D;

/**
 * @see Paintable
 */
interface Drawable extends Paintable {

  /**
   * Draws into the given graphic context.
   * 
   * @param g
   *          the graphic context.
   */
  void draw(Graphics2D g);

}
