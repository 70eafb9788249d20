package app.anim;

/**
 * Plays animations in frames of 20 ms of animation time, telling the animation's view about each
 * frame.
 */
public final class Animator
{
  private Animator()
  {
  }

  public static void play(Animation animation)
  {
    long frames = Math.max(1, animation.getDuration() / 20);
    animation.captureStart();
    for (long i = 1; i <= frames; i++) {
      animation.interpolate((double) i / frames);
      if (animation.getView() != null) {
        animation.getView().onAnimationFrame();
      }
    }
    animation.finish();
    if (animation.getView() != null) {
      animation.getView().onAnimationEnd();
    }
  }
}
