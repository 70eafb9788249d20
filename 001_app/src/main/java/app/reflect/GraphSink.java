package app.reflect;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class GraphSink extends ArrayList
{
  public EdgeCursor cursor()
  {
    return new EdgeCursor(new ArrayList(this));
  }
}
