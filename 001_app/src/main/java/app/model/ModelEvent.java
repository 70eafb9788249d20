package app.model;

/**
 * A change of a drawing model. Types: 0 changed, 3 added or removed, 4 moved.
 */
public class ModelEvent
{
  private final int type;
  private final Object source;

  public ModelEvent(int type, Object source)
  {
    this.type = type;
    this.source = source;
  }

  public int getType()
  {
    return type;
  }

  public Object getSource()
  {
    return source;
  }
}
