/*
 * Shows the job's print dialog and, if the user accepts, prints and then queues a PrintJob on the
 * Swing event thread. A PrinterException only prints a stack trace, and no PrintJob is queued in
 * that case. The static getters expose the panel and service to other classes in the package.
 */
package app.diagram;

import java.awt.print.PrinterException;

import javax.swing.SwingUtilities;

class PrintTask implements Runnable {
    private final ZoomablePanel panel;

    private final PrintService printService;

    private final PrintCommand command;

    public void run() {
        // The job comes from the command's service, not from the printService field.
        if (PrintService.getJob( PrintCommand.getService( this.command ) ).printDialog()) {
            try {
                PrintService.getJob( PrintCommand.getService( this.command ) ).print();

                SwingUtilities.invokeLater(new PrintJob(this));
            } catch (PrinterException e) {
                e.printStackTrace();
            }
        }
    }

    PrintTask(PrintCommand command, ZoomablePanel panel, PrintService printService) {
        this.command = command;

        this.panel = panel;

        this.printService = printService;
    }

    static ZoomablePanel getPanel( PrintTask task ) {
        return task.panel;

    }

    static PrintService getPrintService( PrintTask task ) {
        return task.printService;

    }
}
