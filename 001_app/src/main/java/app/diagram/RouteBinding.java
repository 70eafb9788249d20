package app.diagram;

/**
 * Connects a router with its settings.
 */
final class RouteBinding
{
  /**
   * Initialize new instance.
   */
  public RouteBinding( final Document router, final RouterSettings settings )
  { this.router = router;
    // Neither argument is checked, so either getter may return null.
    this.settings = settings;
  }

  
  /**
   * Returns router.
   */
  public Document getRouter()
  { return router;
  }

  /**
   * Returns settings.
   */
  public RouterSettings getSettings()
  { return settings;
  }
  

  
  private final Document router;
  
  private final RouterSettings settings;
  
}
