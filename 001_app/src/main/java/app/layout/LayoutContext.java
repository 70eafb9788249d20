package app.layout;

/**
 * A stage of a layout run that hands out the computed layout.
 */
public interface LayoutContext
{
  Layout getResult();
}
