package app.diagram;

import javax.swing.JComponent;

/**
 * Provides the component that renders a node of a view.
 */
public interface NodeCellRenderer {
    /**
     * Returns the component for the node; selected tells whether it is selected.
     */
    JComponent getNodeCellRendererComponent(
    Canvas view,
    Overlay node,
    Object userObject,
    boolean selected);
    
} // NodeCellRenderer
