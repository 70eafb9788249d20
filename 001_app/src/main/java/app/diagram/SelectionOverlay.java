/*
 * Paints a document's view drawable and, when the owning editor is showing selection, draws the
 * selected label or else the selected node on top. getBounds grows the document's bounding box to
 * cover that selection.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.geom.Region;

/**
 * A view document that paints the current selection of its editor on top of
 * the document itself.
 */
class SelectionOverlay extends Document implements Paintable {
    private final GraphEditor owner;
    
    SelectionOverlay(GraphEditor owner) {
        this.owner = owner;
    }
    
    public void paint(Graphics2D ctx) {
        getViewDrawable(getCurrentView()).paint(ctx);
        // Label selection wins: the node selection is painted only if label selection is disabled
        // or no label is selected.
        if (GraphEditor.isShowingSelection(owner)) {
            if (owner.isLabelSelectionEnabled() && (GraphEditor.getSelectedLabel(owner) != null)) {
                // paint the label selection of the graph
                owner.paintSelection(ctx, GraphEditor.getSelectedLabel(owner));
            } else if (GraphEditor.getSelectedNode(owner) != null) {
                // paint the node selection of the graph
                owner.paintSelection(ctx, owner.
                        getGraph().getOverlay(GraphEditor.getSelectedNode(owner)));
            }
        }
    }
    
    public Rectangle getBounds() {
        Rectangle bounds = getBoundingBox();
        if (GraphEditor.isShowingSelection(owner)) {
            if (GraphEditor.getSelectedNode(owner) != null) {
                Overlay node = owner.
                        getGraph().getOverlay(GraphEditor.getSelectedNode(owner));
                // Rectangle.union returns a new rectangle, so bounds is reassigned here rather
                // than changed in place.
                bounds = bounds.union(owner.getSelectionShape(node).getBounds()).getBounds();
            }
            // Unlike paint, the bounds cover both node and label selection when both exist.
            // Example: a box at (10,20) of size 30x5 adds the corners (10,20) and (40,25).
            if (owner.isLabelSelectionEnabled() && (GraphEditor.getSelectedLabel(owner) != null)) {
                Region labelBox = GraphEditor.getSelectedLabel(owner).getBox();
                bounds.add(labelBox.getX(), labelBox.getY());
                bounds.add(labelBox.getX() + labelBox.getWidth(), labelBox.getY() + labelBox.getHeight());
            }
        }
        return bounds;
    }
} // SelectionOverlay
