/*
 * Ignores every value update and the finish notification.
 */
package app.diagram;

import app.core.ValueListener;

class NoOpListener implements ValueListener {

    public void onUpdate(double val) {
    }

    public void onFinish(double val) {
    }

}
