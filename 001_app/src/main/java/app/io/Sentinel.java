package app.io;

import java.io.IOException;

/**
 * Thrown when a stream holds data of an unknown version.
 */
public class Sentinel extends IOException
{
  public Sentinel()
  {
    super("unknown format version");
  }
}
