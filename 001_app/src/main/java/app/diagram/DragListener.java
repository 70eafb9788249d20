/*
 * Applies a pending drag position to the controller's target when an action event fires. The
 * target's mode picks the step: mode 1 sets the press point, mode 2 sets the release point, and
 * other modes do nothing. The pending position is then cleared in every case, so each stored
 * position is applied at most once.
 */
package app.diagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DragListener implements ActionListener {
	private final DragController controller;

	DragListener(DragController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		if (DragController.getPending(this.controller) != null) {
			switch (DragController.getTarget(this.controller).mode) {
			case 1:
				// The event is built from the pending x and y. A press or release is applied only
				// when the event carries one.
				applyPress(controller.createEvent(DragController.getPending(controller).x, DragController.getPending(controller).y));
				if (Overlay.legacyMode) {
					applyRelease(controller.createEvent(DragController.getPending(controller).x, DragController.getPending(controller).y));
				}
				break;
			case 2:
				applyRelease(controller.createEvent(DragController.getPending(controller).x, DragController.getPending(controller).y));
				break;
			default:
				break;
			}

			DragController.setPending(this.controller, null);
		}
	}

	private void applyRelease(DragEvent event) {
		// Clears the old release before storing the new one and refreshing the target. An event
		// without a release leaves the target unchanged.
		if (event.hasRelease()) {
			DragController.getTarget(this.controller).clearRelease();
			DragController.getTarget(this.controller).setRelease(event.getRelease());
			DragController.getTarget(this.controller).refresh();
		}
	}

	private void applyPress(DragEvent event) {
		// Same sequence as applyRelease, but for the press point.
		if (event.hasPress()) {
			DragController.getTarget(this.controller).clearPress();
			DragController.getTarget(this.controller).setPress(event.getPress());
			DragController.getTarget(this.controller).refresh();
		}
	}
}
