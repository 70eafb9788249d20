package app.anim;

/**
 * A timed change of a view: captureStart, then interpolate from 0 to 1, then finish.
 */
public interface Animation
{
  ModelListener getView();

  long getDuration();

  void captureStart();

  void interpolate(double t);

  void finish();
}
