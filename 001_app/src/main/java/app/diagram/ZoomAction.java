/*
 * A Swing action that halves the panel's scale each time it fires, so a scale of 4 becomes 2. No
 * lower limit is applied here.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomAction extends AbstractAction {
    private final ZoomablePanel panel;

    ZoomAction(ZoomablePanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.setScale(this.panel.getScale() / 2);
    }
}
