package app.diagram;

/**
 * Instances of this interface translate an instance
 * of a <code>GraphicItem</code> into an <code>ItemRef</code>.
 * 
 * @see ItemRef
 */
public interface Resolver
{
  /**
   * Resolve a <code>GraphicItem</code> into an 
   * <code>ItemRef</code>
   * 
   * @param item <code>GraphicItem</code> to be resolved into an <code>ItemRef</code>.
   * @return The resolved <code>ItemRef</code>
   */
  public ItemRef resolve(GraphicItem item);
  
}
