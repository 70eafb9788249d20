/*
 * Wraps one graphic item so it can be drawn or painted while hidden, by forcing its visibility on
 * for the call and then restoring the earlier flag.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints a single item.
 */
final class BoundedPainter implements Drawable
{
  /**
   * Initialize new instance.
   */
  BoundedPainter( final GraphicItem item )
  { target = item;
    bounds = new Rectangle();
  }

  /** {@inheritDoc} */
  public void draw( final Graphics2D p )
  { final boolean orig = target.isVisible();
    target.setVisible( true );
    target.paintSloppy(p);
    target.setVisible( orig );
  }

  /** {@inheritDoc} */
  public void paint( final Graphics2D p )
  { final boolean orig = target.isVisible();
    target.setVisible( true );
    target.paint( p );
    target.setVisible( orig );
  }

  /** {@inheritDoc} */
  public Rectangle getBounds()
  { bounds.width = -1;
    bounds.height = -1;
    target.calcBounds( bounds );
    return bounds;
  }

  
  private final GraphicItem target;
  
  private final Rectangle bounds;
}
