/*
 * Pans a view by one step in a fixed direction each time the action fires: code 1 moves up, 4
 * right, 8 left and any other value down, matching the tooltip. The constructor also builds a
 * repeating timer that fires this same action every 30 ms after a first delay of 300 ms. The timer
 * is exposed but not started here.
 */
package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.Timer;

class NavigateAction extends AbstractAction
{
  private final byte direction;
  final Timer timer;
  private final DiagramActions actions;
  
  public NavigateAction(final DiagramActions actions, final byte direction, final Icon icon)
  {
    super();
    this.actions = actions;
    this.direction = direction;
    
    if (icon != null) {
      putValue(SMALL_ICON, icon);
    }
    
    switch (direction) {
    case 1: 
      putValue(SHORT_DESCRIPTION, "Navigate Up");
      break;
      
    case 4: 
      putValue(SHORT_DESCRIPTION, "Navigate Right");
      break;
      
    case 8: 
      putValue(SHORT_DESCRIPTION, "Navigate Left");
      break;
      
    default: 
      putValue(SHORT_DESCRIPTION, "Navigate Down");
    }
    
    timer = new Timer(30, this);
    timer.setRepeats(true);
    timer.setInitialDelay(300);
  }
  
  public void actionPerformed(final ActionEvent event)
  {
    final Point2D center = actions.view.getCenter();
    final double step = actions.getStep();
    
    double dx = 0.0D;
    double dy = 0.0D;
    
    switch (direction) {
    case 1: 
      dy = -step;
      break;
      
    case 4: 
      dx = step;
      break;
      
    case 8: 
      dx = -step;
      break;
      
    default: 
      dy = step;
    }
    
    // When scaling is on, the step is divided by the zoom; for example, a step of 20 at zoom 2
    // moves the center by 10.
    if (DiagramActions.isScaled(actions)) {
      dx /= actions.view.getZoom();
      dy /= actions.view.getZoom();
    }
    
    actions.view.setCenter(center.getX() + dx, center.getY() + dy);
    actions.view.update();
  }
  
  public byte getDirection() {
    return direction;
  }
  
  public Timer getTimer() {
    return timer;
  }
}
