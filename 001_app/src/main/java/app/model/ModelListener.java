package app.model;

/**
 * Receives model events.
 */
public interface ModelListener
{
  void onEvent(ModelEvent event);
}
