package app.diagram;

import app.reflect.GraphEvent;
import app.reflect.GraphListener;

/**
 * A listener that forwards selection and graph changes to
 * {@link #fireSelection(Document)}.
 * <p>
 * While a batch (event types 12 to 13) is open, notifications are deferred
 * until the outermost batch has ended.
 */
public class SelectionNotifier implements SelectionChangeListener, GraphListener {
    /**
     * Depth of open batches: type 12 raises it, type 13 lowers it. Notifications fire only while
     * it is 0.
     */
    int nestingDepth = 0;
    /**
     * Records a change seen inside a batch, so the outermost batch end fires once.
     */
    boolean pendingNotify = false;
    
    /**
     * Invoked whenever the view document selection changes.
     */
    public void onGraph2DSelectionEvent(ChangeEvent event) {
        // Set before the check, so a change inside a batch is fired at the outermost batch end.
        pendingNotify = true;
        if (nestingDepth == 0) {
            fireSelection(event.getDocument());
            pendingNotify = false;
        }
    }
    
    /**
     * Invoked whenever the graph changes.
     */
    public void onGraphEvent(GraphEvent event) {
        // Only the listed types count as changes; all other types are ignored.
        switch (event.getType()) {
        case GraphEvent.NODE_CREATION:
        case GraphEvent.EDGE_CREATION:
        case GraphEvent.POST_NODE_REMOVAL:
        case GraphEvent.POST_EDGE_REMOVAL:
        case 6:
        case 7:
        case 10:
        case 11:
            pendingNotify = true;
            if (nestingDepth == 0) {
                fireSelection((Document) event.getGraph());
                pendingNotify = false;
            }
            break;
        case GraphEvent.PRE_EVENT:
            // start of a batch
            nestingDepth++;
            break;
        case GraphEvent.POST_EVENT:
            // end of a batch
            nestingDepth--;
            // Inner batch ends only lower the depth. The outermost end fires once for any number
            // of changes.
            if (pendingNotify && (nestingDepth == 0)) {
                fireSelection((Document) event.getGraph());
                pendingNotify = false;
            }
            break;
        default:
            // ignore
            break;
        }
    }
    
    /**
     * Distribute the given graph to interested parties.
     * 
     * @param document the view document
     */
    protected void fireSelection(Document document) {
        // override as required
    }
    
    
} // SelectionNotifier
