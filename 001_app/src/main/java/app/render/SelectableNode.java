package app.render;

/**
 * Animation player for effects; a disabled player jumps straight to the end.
 */
public class SelectableNode extends app.animation.SelectableNode
{
  private boolean enabled = true;

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public void start(final Effect effect)
  {
    if (enabled) {
      play(effect);
    } else {
      play(new Effect()
      {
        public void setProgress(double t)
        {
          effect.setProgress(1.0);
        }

        public long getDuration()
        {
          return 0;
        }
      });
    }
  }
}
