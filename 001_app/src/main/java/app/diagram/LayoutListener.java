package app.diagram;

import app.layout.Layout;

/**
 * Told when a layout run has finished.
 */
public interface LayoutListener
{
  void layoutFinished(Layout result);
}
