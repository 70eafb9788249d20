package app.animation;

/**
 * Wrappers of Connectables.
 */
public final class Listeners
{
  private Listeners()
  {
  }

  /**
   * The same change, eased in and out: slow at both ends, fastest in the middle.
   */
  public static Connectable of(final Connectable c)
  {
    return new Connectable()
    {
      public void setProgress(double t)
      {
        c.setProgress(t * t * (3 - 2 * t));
      }

      public long getDuration()
      {
        return c.getDuration();
      }
    };
  }
}
