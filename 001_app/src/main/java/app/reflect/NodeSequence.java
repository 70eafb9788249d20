package app.reflect;

/**
 * A node cursor handed out as a sequence (ok, node, next).
 */
public interface NodeSequence extends NodeIterator
{
}
