package app.diagram;

import javax.swing.Action;

/**
 * The navigation actions of a view: four repeating pan actions and a zoom-out action. A pan step
 * is in screen pixels when scaled is set, else in world units.
 */
public class DiagramActions
{
  final Canvas view;
  private double step = 20;
  private boolean scaled = true;
  private final ActionHost commands = new ActionHost();

  public DiagramActions(Canvas view)
  {
    this.view = view;
  }

  static boolean isScaled(DiagramActions actions)
  {
    return actions.scaled;
  }

  public void setScaled(boolean scaled)
  {
    this.scaled = scaled;
  }

  double getStep()
  {
    return step;
  }

  public void setStep(double step)
  {
    this.step = step;
  }

  /**
   * direction: 1 up, 4 right, 8 left, anything else down.
   */
  public Action createNavigateAction(byte direction)
  {
    return new NavigateAction(this, direction, new CircleIcon(this));
  }

  public Action createZoomOutAction()
  {
    return new ZoomAction(new ZoomablePanel(view), "Zoom Out");
  }

  /**
   * A toolbar action that runs the command under its name.
   */
  public Action createToolbarAction(String name, Runnable command)
  {
    commands.register(name, command);
    return new ToolbarAction(commands, name);
  }
}
