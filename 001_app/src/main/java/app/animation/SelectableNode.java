package app.animation;

import java.util.ArrayList;
import java.util.List;

import app.anim.ModelListener;

/**
 * Animation player: plays a Connectable in frames of 20 ms of its duration and tells its listeners
 * about every frame and the end.
 */
public class SelectableNode
{
  private final List listeners = new ArrayList();

  public void add(ModelListener listener)
  {
    listeners.add(listener);
  }

  public void play(Connectable c)
  {
    long frames = Math.max(1, c.getDuration() / 20);
    for (long i = 1; i <= frames; i++) {
      c.setProgress((double) i / frames);
      for (int k = 0; k < listeners.size(); k++) {
        ((ModelListener) listeners.get(k)).onAnimationFrame();
      }
    }
    for (int k = 0; k < listeners.size(); k++) {
      ((ModelListener) listeners.get(k)).onAnimationEnd();
    }
  }
}
