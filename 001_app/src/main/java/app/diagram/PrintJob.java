package app.diagram;

/**
 * Runs after printing: repaints the printed view.
 */
final class PrintJob implements Runnable
{
  private final PrintTask task;

  PrintJob(PrintTask task)
  {
    this.task = task;
  }

  public void run()
  {
    PrintTask.getPanel(task).getCanvas().refresh();
  }
}
