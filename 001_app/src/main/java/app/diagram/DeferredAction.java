/*
 * Delays visiting one tree node: advance hands the stored node to its owner's visit method and
 * always reports true.
 */
package app.diagram;

import app.reflect.TreeNode;

final class DeferredAction implements Executable {
	private final TreeNode item;

	private final IndexedIterator owner;

	DeferredAction(IndexedIterator owner, TreeNode item) {
		this.owner = owner;

		this.item = item;
	}

	public boolean advance() {
		this.owner.visit(this.item);

		return true;
	}
}
