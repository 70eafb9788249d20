/*
 * Contract for a node's view state: an expansion flag plus bounds and size values, both typed as
 * Insets.
 */
package app.graph.tree;

import app.geom.Insets;

public interface NodeViewState {
    public boolean isExpanded();

    public void setExpanded(boolean expanded);

    public void setBounds(Insets bounds);

    public Insets getBounds();

    public void setSize(Insets size);

    public Insets getSize();
}
