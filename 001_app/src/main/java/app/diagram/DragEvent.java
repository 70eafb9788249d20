package app.diagram;

/**
 * What lies under a pointer position: the node a press or a release there would hit.
 */
final class DragEvent
{
  private final Overlay press;
  private final Overlay release;

  DragEvent(Overlay press, Overlay release)
  {
    this.press = press;
    this.release = release;
  }

  boolean hasPress()
  {
    return press != null;
  }

  Overlay getPress()
  {
    return press;
  }

  boolean hasRelease()
  {
    return release != null;
  }

  Overlay getRelease()
  {
    return release;
  }
}
