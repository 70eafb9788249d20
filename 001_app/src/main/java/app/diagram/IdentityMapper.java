/*
 * Mapper whose get returns the key itself, so every key maps to itself.
 */
package app.diagram;

/**
 * Mapping.
 */
class IdentityMapper extends app.util.AbstractMapper
{
  /**
   * Initialize new instance.
   */
  IdentityMapper( final MappingSupport outer )
  { this.outer = outer;
  }

  public Object get( final Object key )
  { return key;
  }

  
  private final MappingSupport outer;
  
}
