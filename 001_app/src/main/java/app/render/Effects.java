package app.render;

/**
 * Wrappers of effects.
 */
public final class Effects
{
  private Effects()
  {
  }

  /**
   * The same effect, eased in and out.
   */
  public static Effect smooth(final Effect e)
  {
    return new Effect()
    {
      public void setProgress(double t)
      {
        e.setProgress(t * t * (3 - 2 * t));
      }

      public long getDuration()
      {
        return e.getDuration();
      }
    };
  }
}
