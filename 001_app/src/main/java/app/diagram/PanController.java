package app.diagram;

import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * Scrolls a view while the pointer is dragged near or beyond its border, and replays the last drag
 * event after each scroll step.
 */
public class PanController
{
  private static boolean fallback;

  final Canvas view;
  private final PanActionListener listener;
  private final Timer timer;

  public PanController(Canvas view)
  {
    this.view = view;
    listener = new PanActionListener(this);
    timer = new Timer(50, listener);
  }

  static boolean isFallbackMode()
  {
    return fallback;
  }

  static void setFallback(boolean value)
  {
    fallback = value;
  }

  /**
   * Starts scrolling by (dx, dy) screen pixels per step, replaying event.
   */
  public void startAutoScroll(MouseEvent event, int dx, int dy)
  {
    listener.pendingEvent = event;
    listener.deltaX = dx;
    listener.deltaY = dy;
    if (!timer.isRunning()) {
      timer.start();
    }
  }

  public void stopAutoScroll()
  {
    timer.stop();
    listener.pendingEvent = null;
  }

  /**
   * One scroll step, as the timer does it.
   */
  public void step()
  {
    listener.actionPerformed(new java.awt.event.ActionEvent(this, 0, null));
  }
}
