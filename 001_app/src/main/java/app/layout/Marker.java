package app.layout;

/**
 * An edge label in a layout: its model, its content and the model parameter.
 */
public interface Marker
{
  LabelModel getPlacement();

  LabelContent getContent();

  Object getParameter();
}
