package app.diagram;

/**
 * A change that can be undone and done again.
 */
interface Reversible
{
  void undo();

  void redo();
}
