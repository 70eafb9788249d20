/*
 * Immutable wrapper for a label string. It has no equals override, so two labels with the same
 * text are still distinct objects.
 */
package app.diagram;

final class NamedLabel
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final String text;
   
  // =================================================
  // Constructors
  // =================================================
  
  NamedLabel(String text)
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
