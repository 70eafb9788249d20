package app.diagram;

/**
 * A part that belongs to an element.
 */
interface Owned
{
  Element getOwner();
}
