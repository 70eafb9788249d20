package app.diagram;

import java.util.HashMap;
import java.util.Map;

import app.layout.Layout;
import app.layout.LayoutContext;
import app.layout.LayoutGraph;

/**
 * One layout run: the layouter works on a layout taken from the document; then onStart, the next
 * steps and onDone follow. With batch set, the document's listeners see the run as one batch.
 */
class LayoutJob implements Runnable
{
  final Map services = new HashMap();
  final Document document;
  final DiagramView view;
  Layout result;
  private final LayoutExecutor executor;
  private final app.layout.Layouter layouter;
  private final boolean batch;

  LayoutJob(LayoutExecutor executor, DiagramView view, Document document, app.layout.Layouter layouter, boolean batch)
  {
    this.executor = executor;
    this.view = view;
    this.document = document;
    this.layouter = layouter;
    this.batch = batch;
    services.putAll(executor.getServices());
  }

  public void run()
  {
    if (batch) {
      document.firePreEvent();
    }
    try {
      LayoutGraph graph = executor.createLayoutGraph(document);
      if (layouter.canLayout(graph)) {
        layouter.doLayout(graph);
        result = graph.getLayout();
      }
      final Layout computed = result;
      onStart(new LayoutContext()
      {
        public Layout getResult()
        {
          return computed;
        }
      });
      scheduleNext();
    } finally {
      if (batch) {
        document.firePostEvent();
      }
    }
    onDone();
  }

  protected void onStart(LayoutContext context)
  {
  }

  void scheduleNext()
  {
  }

  protected void onFinish(LayoutContext context)
  {
  }

  protected void onDone()
  {
    view.getCanvas().refresh();
  }
}
