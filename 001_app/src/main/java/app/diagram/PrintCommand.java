package app.diagram;

import javax.swing.SwingUtilities;

/**
 * The print command of a view: shows the print dialog and prints in the background of the event
 * queue.
 */
public class PrintCommand
{
  private final PrintService service;
  private final Canvas view;

  public PrintCommand(Canvas view)
  {
    this.view = view;
    service = new PrintService(view);
  }

  static PrintService getService(PrintCommand command)
  {
    return command.service;
  }

  public void print()
  {
    SwingUtilities.invokeLater(new PrintTask(this, new ZoomablePanel(view), service));
  }
}
