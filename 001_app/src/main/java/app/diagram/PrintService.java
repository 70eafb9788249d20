package app.diagram;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

/**
 * Prints the document of a view on one page, scaled to fit.
 */
class PrintService implements Printable
{
  private final Canvas view;
  private PrinterJob job;

  PrintService(Canvas view)
  {
    this.view = view;
  }

  static PrinterJob getJob(PrintService service)
  {
    if (service.job == null) {
      service.job = PrinterJob.getPrinterJob();
      service.job.setPrintable(service);
    }
    return service.job;
  }

  public int print(Graphics graphics, PageFormat format, int page)
  {
    if (page > 0) {
      return NO_SUCH_PAGE;
    }
    Graphics2D g = (Graphics2D) graphics;
    Rectangle box = view.getGraph().getBoundingBox();
    if (box.width > 0 && box.height > 0) {
      double scale = Math.min(1, Math.min(format.getImageableWidth() / box.width, format.getImageableHeight() / box.height));
      g.translate(format.getImageableX(), format.getImageableY());
      g.scale(scale, scale);
      g.translate(-box.x, -box.y);
      view.getGraph().paintGraph(g);
    }
    return PAGE_EXISTS;
  }
}
