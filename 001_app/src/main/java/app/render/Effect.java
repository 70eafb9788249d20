package app.render;

import app.animation.Connectable;

/**
 * An animated change played by a SelectableNode.
 */
public interface Effect extends Connectable
{
}
