package app.diagram;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * Sends synthetic mouse events, made from a parent event, to a component.
 */
class MouseRouter
{
  void dispatch(Component component, MouseEvent parent, int id, int button, int clickCount)
  {
    MouseEvent event = new MouseEvent(component, id, parent.getWhen(), parent.getModifiersEx(), parent.getX(),
        parent.getY(), clickCount, parent.isPopupTrigger(), button);
    component.dispatchEvent(event);
  }
}
