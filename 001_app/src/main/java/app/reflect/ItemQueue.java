package app.reflect;

import java.util.ArrayDeque;

/**
 * First-in first-out queue of items.
 */
public class ItemQueue extends ArrayDeque
{
}
