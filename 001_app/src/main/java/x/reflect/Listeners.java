package x.reflect;

import java.util.ArrayList;

/**
 * Plain list of listeners or points with a cursor.
 */
public class Listeners extends ArrayList
{
  public void append(Object o)
  {
    add(o);
  }

  public Cursor cursor()
  {
    return new Cursor(this);
  }
}
