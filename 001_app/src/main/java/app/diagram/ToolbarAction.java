/*
 * A Swing action that, when fired, asks the host for the command matching the event and runs it
 * with a byte argument of 0.
 */
package app.diagram;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolbarAction extends AbstractAction {
    private final ActionHost owner;

    ToolbarAction(ActionHost owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.runCommand((byte) 0, owner.commandFor(e));
    }
}
