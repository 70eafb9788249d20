package app.diagram;

/**
 * Marks the node a delayed press or release hits. Mode 1 applies presses, mode 2 releases.
 */
final class DragTarget
{
  int mode = 1;
  private final Canvas view;
  private Overlay press;
  private Overlay release;

  DragTarget(Canvas view)
  {
    this.view = view;
  }

  Overlay getPress()
  {
    return press;
  }

  Overlay getRelease()
  {
    return release;
  }

  void clearPress()
  {
    if (press != null) {
      press.setSelected(false);
    }
    press = null;
  }

  void setPress(Overlay o)
  {
    press = o;
    o.setSelected(true);
  }

  void clearRelease()
  {
    if (release != null) {
      release.setSelected(false);
    }
    release = null;
  }

  void setRelease(Overlay o)
  {
    release = o;
    o.setSelected(true);
  }

  void refresh()
  {
    view.refresh();
  }
}
