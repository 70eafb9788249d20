package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

final class PanActionListener implements ActionListener
{
	private final PanController controller;

	MouseEvent pendingEvent;

	// The delta that's applied to the view x
	int deltaX;

	// The delta that's applied to the view y
	int deltaY;

	PanActionListener(PanController controller)
	{
		this.controller = controller;
	}

	// Scrolls the view by the current delta and replays the pending mouse event
	public void actionPerformed(ActionEvent e)
	{
		if (controller.view != null) {
			Point2D viewPosition = controller.view.getViewPosition();
			double scale = controller.view.getZoom();

			// The deltas are divided by three times the scale. A deltaX of 30 at scale 2 moves 5
			// diagram units per tick.
			controller.view.setViewPosition(viewPosition.getX() + deltaX / (3.0 * scale), viewPosition.getY() + deltaY
			    / (3.0 * scale));
			controller.view.repaint();

			// The event is read once, so the null check and the later use see the same event.
			final MouseEvent pending = pendingEvent;

			// Simulate a mouse dragged event with us!
			if (pending != null) {
				MouseEvent draggedEvent = null;

				// The fallback flag is shared through PanController. Once set, every later tick
				// uses the constructor without a button.
				if (!PanController.isFallbackMode()) {
					try {
						draggedEvent = new MouseEvent(controller.view.getComponent(), MouseEvent.MOUSE_DRAGGED,
						    e.getWhen(), pending.getModifiers(), pending.getX(), pending.getY(), pending.getClickCount(),
						    pending.isPopupTrigger(), pending.getButton());
					}
					// Switch to the constructor without a button if this one cannot be linked
					catch (LinkageError e1) {
						PanController.setFallback(true);
					}
				}

				if (PanController.isFallbackMode()) {
					// This fallback event carries a timestamp of 0 rather than the action's time.
					draggedEvent = new MouseEvent(controller.view.getComponent(), MouseEvent.MOUSE_DRAGGED, 0L,
					    pending.getModifiers(), pending.getX(), pending.getY(),
					    pending.getClickCount(), pending.isPopupTrigger());
				}
				// Replaying a drag at the last pointer position lets drag handlers react while the
				// view scrolls under a still mouse.
				controller.view.getComponent().dispatchEvent(draggedEvent);
			}
		}
	}
}
