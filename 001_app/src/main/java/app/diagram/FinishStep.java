package app.diagram;

import app.layout.Layout;
import app.layout.LayoutContext;

/**
 * The last stage of a layout task: hands out the task's result.
 */
final class FinishStep implements LayoutContext
{
  private final NotifyingTask task;

  FinishStep(NotifyingTask task)
  {
    this.task = task;
  }

  public Layout getResult()
  {
    return task.result;
  }
}
