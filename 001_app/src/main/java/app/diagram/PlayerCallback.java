package app.diagram;

/**
 * Told by the player of a layout animation; at the end the task no longer has a pending player.
 */
final class PlayerCallback implements app.anim.ModelListener
{
  private final NotifyingTask task;

  PlayerCallback(NotifyingTask task)
  {
    this.task = task;
  }

  public void onAnimationFrame()
  {
  }

  public void onAnimationEnd()
  {
    NotifyingTask.setPending(task, null);
  }
}
