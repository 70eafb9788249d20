package app.diagram;

/**
 * Holds index.
 */
final class IndexHolder
{
  /**
   * Initialize new instance.
   */
  IndexHolder( final int index )
  { this.index = index;
  }

  
  /**
   * Set once in the constructor.
   */
  final int index;
}
