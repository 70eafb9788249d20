package app.diagram;

import app.geom.Region;

/**
 * A selected node label and its box.
 */
final class SelectedLabel
{
  private final Region box;

  SelectedLabel(Region box)
  {
    this.box = box;
  }

  Region getBox()
  {
    return box;
  }
}
