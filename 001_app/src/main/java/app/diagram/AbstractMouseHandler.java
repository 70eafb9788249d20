package app.diagram;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

abstract class AbstractMouseHandler
{
	// The mouse router object responsible for passing
	// the events to/from this mouse handler.
	private final MouseRouter router;

	// The component that this mouse handler is
	// listening for events on!
	private JComponent component;

	// Constructs a new mouse handler.  Note this must
	// be called by the child classes.
	AbstractMouseHandler(MouseRouter router, JComponent mouseComponent)
	{
		this.router = router;
		component = mouseComponent;
	}

	// Returns the component
	public JComponent getComponent()
	{
		return component;
	}
	
	/**
	 * Each handler supplies its own cursor.
	 */
	public abstract Cursor getCursor();

	// Dispatches this event to the correct handler.
	public void handle(MouseEvent event)
	{
		// The event's own id is passed, so subclasses branch on it.
		handleEvent(event, event.getID());
	}

	// Handles a specific event; this will be dependant upon the
	// overriding class.
	public abstract void handleEvent(MouseEvent e, int id);
	
	protected void dispatch(Component component, MouseEvent parent,
                            int id, int button, int clickCount) 
	{
		// Synthetic events go through the router given at construction rather than straight to a
		// component.
		router.dispatch(component, parent, id, button, clickCount);
	}
}
