package x.reflect;

import java.awt.Color;

/**
 * Fill and line colours a node is drawn with.
 */
public class Style
{
  public final Color fill;
  public final Color line;

  public Style(Color fill, Color line)
  {
    this.fill = fill;
    this.line = line;
  }
}
