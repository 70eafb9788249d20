/*
 * A RenderingHints key that accepts null or any instance of one class and prints as a given name.
 */
package app.diagram;

import java.awt.RenderingHints;

class NamedHintKey extends RenderingHints.Key 
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final Class type;
  
  private final String name;
  
  // =================================================
  // Constructors
  // =================================================
  
  NamedHintKey(int privateKey,Class type,String name)
  {
    // RenderingHints.Key requires every key of one subclass to have a distinct privateKey; keys
    // compare by identity.
    super(privateKey);
    this.type=type;
    this.name=name;
  }
  
  // =================================================
  // Methods
  // =================================================
  
  public boolean isCompatibleValue(Object value)
  {
    // Example: with type Integer, 3 and null are accepted and a String is rejected.
    return (value == null || type.isInstance(value));
  }
  
  public String toString()
  {
    return name;
  }
  
}
