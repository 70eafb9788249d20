package app.layout;

/**
 * A node label in a layout: its model, its content and the model parameter.
 */
public interface Segment
{
  LabelModel getPlacement();

  LabelContent getContent();

  Object getParameter();
}
