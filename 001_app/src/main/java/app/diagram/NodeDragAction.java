package app.diagram;

/**
 * Drag action used by drop listeners.
 */
public class NodeDragAction extends OverlayDragAction {}
