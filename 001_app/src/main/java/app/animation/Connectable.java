package app.animation;

/**
 * Something that changes with a progress value from 0 to 1 over a duration.
 */
public interface Connectable
{
  void setProgress(double progress);

  long getDuration();
}
