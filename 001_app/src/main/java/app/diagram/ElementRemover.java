package app.diagram;

import app.reflect.GraphNode;

class ElementRemover implements Visitor
{
	// The diagram that's created the removal visitor.
	private final DiagramHost host;

	ElementRemover(DiagramHost host)
	{
		this.host = host;
	}

	// Detaches the visited node from the host.
	@Override
	public void detach(GraphNode node)
	{
		// Every visited node is detached, whatever its type.
		node.detachFrom(host);

		// Remove the document's link to the host
		if (node instanceof Document) {
			Document d = (Document) node;

			// The owner is cleared only when it is this host, so a document owned by another host
			// keeps its link.
			if (d.getOwner() == host)
				d.setOwner(null);
		}
	}
}
