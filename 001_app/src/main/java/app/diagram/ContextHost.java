package app.diagram;

/**
 * An edge that takes its implementation parts from an active context.
 */
public class ContextHost
{
  private final GraphicItem item;
  private ImplementationContext context;

  public ContextHost(GraphicItem item)
  {
    this.item = item;
  }

  static ImplementationContext getContext(ContextHost host)
  {
    return host.context;
  }

  static void setContext(ContextHost host, ImplementationContext context)
  {
    host.context = context;
  }

  public String getContextName()
  {
    return context == null ? null : context.name;
  }

  /**
   * Repaints the edge after a context change.
   */
  public void refresh()
  {
    if (item != null) {
      item.invalidate();
    }
  }
}
