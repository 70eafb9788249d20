/*
 * Immutable wrapper for a tag string. It has no equals override, so two tags with the same text
 * compare by identity.
 */
package app.diagram;

final class NamedTag
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final String text;
   
  // =================================================
  // Constructors
  // =================================================
  
  NamedTag(String text)
  {
    this.text=text;
  }
  
  // =================================================
  // Public Methods
  // =================================================
  
  public String toString()
  {
    return text;
  }
  
}
