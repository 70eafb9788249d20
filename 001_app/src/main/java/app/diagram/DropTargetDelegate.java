/*
 * Routes drag-and-drop events to one of several listeners keyed by DataFlavor. On drag enter, if
 * the host has no current delegate yet, one is chosen by findListener and stored on the host, and
 * all later events go to that delegate. Drag exit clears it only when this instance set it, and a
 * drop clears it after forwarding. With no delegate, drags are rejected and drops complete
 * unsuccessfully.
 */
package app.diagram;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

final class DropTargetDelegate implements DropTargetListener
{
	// Maps data flavours to drop target listeners.
	private final Map listenersByFlavor;

	// Whether this delegate picked the host's current listener on drag enter.
	private boolean entered;

	private final DropHost host;

	DropTargetDelegate(DropHost host)
	{
		this.host = host;
		listenersByFlavor = new HashMap();
	}

	/**
	 * A null listener removes the flavor's mapping; registering a flavor again replaces its
	 * earlier listener.
	 */
	public void register(DataFlavor flavor, DropTargetListener l)
	{
		if (l != null) {
			listenersByFlavor.put(flavor, l);
		}
		else {
			listenersByFlavor.remove(flavor);
		}
	}

	public void clearListeners()
	{
		listenersByFlavor.clear();
	}

	public void dragEnter(DropTargetDragEvent e)
	{
		// Records whether this instance owns the choice, so that dragExit does not clear a
		// delegate set elsewhere.
		entered = (DropHost.getDelegate(host) == null);

		if (entered) {
			DropHost.setDelegate(host, findListener(e));
		}

		if (DropHost.getDelegate(host) != null) {
			DropHost.getDelegate(host).dragEnter(e);
		}
		else {
			e.rejectDrag();
		}
	}

	public void dragExit(DropTargetEvent e)
	{
		if (DropHost.getDelegate(host) != null) {
			DropHost.getDelegate(host).dragExit(e);
		}

		if (entered) {
			entered = false;
			DropHost.setDelegate(host, null);
		}
	}

	public void dragOver(DropTargetDragEvent e)
	{
		if (DropHost.getDelegate(host) != null) {
			DropHost.getDelegate(host).dragOver(e);
		}
	}

	public void drop(DropTargetDropEvent e)
	{
		if (DropHost.getDelegate(host) != null) {
			DropHost.getDelegate(host).drop(e);
			// Cleared after forwarding so that the next drag picks a listener again.
			DropHost.setDelegate(host, null);
		}
		else {
			e.dropComplete(false);
		}
	}

	public void dropActionChanged(DropTargetDragEvent e)
	{
		if (DropHost.getDelegate(host) != null) {
			DropHost.getDelegate(host).dropActionChanged(e);
		}
		else {
			e.rejectDrag();
		}
	}

	/**
	 * Tries the primary flavor when the primary filter accepts, then the secondary flavor, then
	 * each offered flavor in order, and returns the first registered listener, or null.
	 */
	private DropTargetListener findListener(DropTargetDragEvent e)
	{
		if (DropHost.getPrimaryFilter(host).accepts(e)) {

			DropTargetListener delegate = listenerFor(DropHost.getPrimaryFlavor());

			if (delegate != null) {
				return delegate;
			}
		}

		if (DropHost.getSecondaryFilter(host).accepts(e)) {

			DropTargetListener delegate = listenerFor(DropHost.getSecondaryFlavor());

			if (delegate != null) {
				return delegate;
			}
		}

		DataFlavor[] flavors = e.getCurrentDataFlavors();

		for (int i = 0; i < flavors.length; i++) {

			DropTargetListener delegate = listenerFor(flavors[i]);

			if (delegate != null) {
				return delegate;
			}
		}
		return null;
	}

	private DropTargetListener listenerFor(DataFlavor flavor)
	{
		return (DropTargetListener) listenersByFlavor.get(flavor);
	}
}
