package app.diagram;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

import app.geom.Offset;
import app.reflect.TreeNode;

/**
 * The drop listener that performs the drop action on the drop target.
 */
class GraphDropListener implements DropTargetListener {
    
    // parent components
    private final DropSupport panel;
    private final Canvas view;

    /**
     * Realizer of the preview copy in the preview document. It stays null until dragEnter builds a
     * preview, and cleanUp never clears it.
     */
    private Overlay dragNode;
    /**
     * World position of the preview node at drag start, or the press point when there is no
     * preview. Later positions add the pointer's movement since pressPoint to this.
     */
    private Point2D.Double offset;
    
    private Point2D.Double pressPoint;
    private final NodeDragAction dragAction;
    private Drawable feedbackPainter;
    private OverlayManager dragTracker;
    private PreviewPainter previewPainter;
    
    /**
     * Set from isExternalDrag only when feedback is enabled, otherwise false. drop and dragOver
     * use it to choose raw over snapped coordinates.
     */
    private boolean fromOutside;
    
    
    /**
     * Create a new drop listener for the given drop target.
     */
    public GraphDropListener(final DropSupport panel, final Canvas view) {
        this.panel = panel;
        this.view = view;
        this.pressPoint = new Point2D.Double();
        this.dragTracker = new OverlayManager(view);
        this.previewPainter = new PreviewPainter(this);
        
        this.dragAction = panel.getDragAction();
        this.feedbackPainter = this.dragAction.getFeedbackDrawable();
        
        dragTracker.addShape(previewPainter);
        dragTracker.addShape(feedbackPainter);
        // The snap context's bounds drawable is repainted with the preview and feedback on every
        // redraw.
        dragTracker.addShape(DropSupport.getSnapContext(panel).getSnapLineDrawable());
        
        this.offset = new Point2D.Double();
    }
    
    /**
     * Called when the drag pointer enters the operable part of the drop site
     * for the DropTarget registered with this listener.
     * 
     * @param dtde the DropTargetDragEvent
     */
    public void dragEnter(DropTargetDragEvent dtde) {
        // Reset on every enter so the value from an earlier drag cannot carry over.
        this.fromOutside = false;
        
        // With no realizer nothing is prepared, and the drag is not rejected here either.
        final Overlay model = (Overlay) DropSupport.getTransferHandler(panel).getDragRealizer(dtde);
        if (model != null) {
            checkAccepted(dtde);
            
            final Point loc = dtde.getLocation();
            pressPoint.x = view.toWorldX(loc.x);
            pressPoint.y = view.toWorldY(loc.y);
            
            if (panel.previewEnabled || panel.snappingEnabled) {
                // prepare a copy of the dragged node as preview
                final Document doc = previewPainter.graph;
                // Clear the preview document so it only ever holds the one node copied below.
                doc.clear();
                
                final Overlay node = model.createCopy();
                node.setLocation(pressPoint.x, pressPoint.y);
                
                final TreeNode data = doc.createNode(node);
                dragNode = doc.getOverlay(data);
                
                // The offset comes from the realizer after insertion, so the snap start and the
                // later moves use the node's own position.
                offset.x = dragNode.getX();
                offset.y = dragNode.getY();
            } else {
                // no node preview means no offset
                offset.x = this.pressPoint.x;
                offset.y = this.pressPoint.y;
            }
            
            if (panel.previewEnabled) {
                view.addDrawable(previewPainter);
            }
            
            if (panel.isFeedbackEnabled()) {
                fromOutside = DropSupport.isExternalDrag(view);
                if (canMoveNode()) {
                    dragAction.updateFeedback(view, pressPoint.x, pressPoint.y, feedbackPainter);
                    // Remove before add so repeated enters never register the painter twice.
                    view.removeDrawable(feedbackPainter);
                    view.addDrawable(feedbackPainter);
                }
            }
            
            if (panel.snappingEnabled) {
                ArrayList list = new ArrayList(1);
                // dragNode is set here because snapping enabled the preview branch above.
                list.add(this.dragNode.getNode());
                
                DropSupport.getSnapContext(panel).setView(view);
                
                DropSupport.getSnapContext(panel).startDrag(
                new Offset(pressPoint.x, pressPoint.y), list, Collections.EMPTY_LIST, Collections.EMPTY_SET,
                app.algo.BoundsConverter.convert(
                new Rectangle2D.Double(dragNode.getBoundsX(), dragNode.getBoundsY(),
                dragNode.getBoundsWidth(), dragNode.getBoundsHeight())));
                
                dragTracker.redraw();
            }
        }
    }
    
    
    private void checkAccepted(DropTargetDragEvent dtde) {
        if (!DropSupport.getTransferHandler(panel).isAcceptable(dtde))
            dtde.rejectDrag();
    }
    
    /**
     * Method that gets invoked when the drop event takes place.
     * 
     * @param dtde the DropTargetDropEvent
     */
    public void drop(DropTargetDropEvent dtde) {
        boolean loaded = false;
        
        final Point loc = dtde.getLocation();
        final double xpos = view.toWorldX(loc.x);
        final double ypos = view.toWorldY(loc.y);
        // Snap before cleanUp, because cleanUp resets the snap context.
        final Offset pointer = panel.snappingEnabled ? DropSupport.getSnapContext(panel).snap(
        new Offset(xpos, ypos)) : new Offset(xpos, ypos);
        
        // tear down drawables inside the drop target
        cleanUp();
        
        // determine if we can actually handle the given element
        if (!DropSupport.getTransferHandler(panel).isAcceptable(dtde)) {
            // rejectDrop ends the drop, so dropComplete is not called on this path.
            dtde.rejectDrop();
            return;
        }
        
        try {
            // The drop must be accepted before the transfer data is read.
            dtde.acceptDrop(dtde.getDropAction());
            final Overlay model = (Overlay) DropSupport.getTransferHandler(panel).getDropRealizer(dtde);
            if (model != null) {
                double relX = xpos;
                double relY = ypos;
                // Without preview or snapping, offset equals pressPoint, so the raw position is
                // used. Otherwise, offset (40,30), press (50,35) and pointer (100,80) give
                // (90,75).
                if (!panel.previewEnabled && !panel.snappingEnabled)
                    ;
                else {
                    relX = (offset.x
                    + pointer.x
                    - this.pressPoint.x);
                    relY = (offset.y
                    + pointer.y
                    - pressPoint.y);
                }
                
                // A drop point is recorded only for external drags; null is passed otherwise.
                DropSupport.setDropPoint(
                this.view,
                this.fromOutside ? new Offset(xpos, ypos) : null);
                
                if (panel.dropRealizer(view, model, relX, relY)) {
                    dtde.dropComplete(true);
                    
                    // notify containing component of successful drop
                    panel.onDropped(view);
                    
                    loaded = true;
                }
            }
        } finally {
            // Runs on a refused realizer, a null model or an exception, so the source always
            // receives a completion.
            if (!loaded)
                dtde.dropComplete(false);
        }
    }
    
    
    /**
     * Shared by drop and dragExit; it leaves dragNode and the preview document as they are.
     */
    private void cleanUp() {
        view.removeDrawable(feedbackPainter);
        
        view.removeDrawable(previewPainter);
        
        final Document doc = view.getGraph();
        doc.refresh();
        
        if (panel.snappingEnabled) {
            DropSupport.getSnapContext(panel).reset();
            dragTracker.redraw();
        }
    }
    
    /**
     * Method called if the user has modified the current drag operation's
     * actions (e.g. via CTRL or SHIFT key), or the target drop actions.
     * 
     * @param dtde the DropTargetDragEvent
     */
    public void dropActionChanged(DropTargetDragEvent dtde) {
        // A changed action may no longer be acceptable, so the drag is re-checked and possibly
        // rejected.
        checkAccepted(dtde);
    }
    
    /**
     * Method called by the drag source if the drop target that accepted the
     * last drag is no longer current.
     * 
     * @param dte the DropTargetEvent
     */
    public void dragExit(DropTargetEvent dte) {
        cleanUp();
    }
    
    /**
     * Called to signal if the potential drop target will accept a drop of the
     * current type.
     * 
     * @param dtde the DropTargetDragEvent
     */
    public void dragOver(DropTargetDragEvent dtde) {
        final Overlay node = dragNode;
        
        // A preview is shown only after dragEnter has built a node.
        final boolean showNodePreview = (panel.previewEnabled && (node != null));
        final boolean canMove = canMoveNode();
        
        if (!showNodePreview && !canMove)
            ;
        else {
            final Point loc = dtde.getLocation();
            final double xpos = view.toWorldX(loc.x);
            final double ypos = view.toWorldY(loc.y);
            
            double relX = xpos;
            double relY = ypos;
            
            if (!showNodePreview)
                ;
            else {
                final Offset pointer = panel.snappingEnabled ? DropSupport.getSnapContext(panel).snap(
                new Offset(xpos, ypos)) : new Offset(xpos, ypos);
                    // External drags feed the raw pointer to the feedback; internal drags feed the
                    // snapped one.
                    if (!fromOutside) {
                        relX = pointer.x;
                        relY = pointer.y;
                    }
                    
                    // The preview moves by pointer minus pressPoint from its starting offset.
                    node.setLocation(this.offset.x
                    + pointer.x - this.pressPoint.x, this.offset.y
                    + pointer.y - this.pressPoint.y);
            }
            
            if (canMove)
                dragAction.updateFeedback(this.view, relX, relY, this.feedbackPainter);
            
            // update the preview drawables
            dragTracker.redraw();
        }
        
        // Acceptance is re-checked on every move, even when nothing was redrawn.
        checkAccepted(dtde);
    }
    
    private boolean canMoveNode() {
        // Feedback is updated only while the drag action is active.
        return dragAction.isActive();
    }
} // GraphDropListener
