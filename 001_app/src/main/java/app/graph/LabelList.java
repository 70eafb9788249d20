package app.graph;

import java.util.ArrayList;

/**
 * A list of labels with a cursor.
 */
public class LabelList extends ArrayList
{
  public NodeCursor cursor()
  {
    return new NodeCursor(new ArrayList(this));
  }
}
