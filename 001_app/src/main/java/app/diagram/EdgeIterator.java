package app.diagram;

import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;

// Walks the edges of a node and includes those that pass the owner's filter.
final class EdgeIterator implements Advancer
{
	// The owner of this advancer.
	private final ShadowIterator owner;

	// Edges leading to this node are skipped.
	private final TreeNode target;

	// The enclosed edge cursor, which returns edges one at
	// a time.
	private final EdgeCursor iterator;

	EdgeIterator(ShadowIterator owner, TreeNode target, TreeNode node)
	{
		this.owner = owner;
		this.target = target;
		this.iterator = node.edges();
	}

	public boolean advance()
	{
		// The loop stops early as soon as the owner's pending queue is no longer empty, and the
		// remaining edges are left for a later call.
		while (iterator.isValid() && owner.pending.isEmpty()) {
			GraphEdge connection = iterator.current();
			// The target id is resolved through the owner's hierarchy.
			TreeNode endTarget = owner.hierarchy.nodeById(connection.getTargetId());

			// Only consider visible edges whose other end is the root
			// or already visited, and is not the target itself.
			if (!connection.isHidden()
			    && (endTarget == ShadowIterator.rootOf(owner) || owner.visited.get(endTarget.getId()))
			    && endTarget != target) {
				owner.emitEdge(connection);
			}

			// Move to the next element in the list.
			iterator.advance();
		}
		// Returns true only when the cursor is exhausted. False means pending output stopped the walk
		// and it can resume.
		return !iterator.isValid();
	}
}
