package app.anim;

/**
 * Told about each frame of an animation and about its end.
 */
public interface ModelListener
{
  void onAnimationFrame();

  void onAnimationEnd();
}
