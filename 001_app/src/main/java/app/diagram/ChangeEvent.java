/*
 * An event fired from a Document that carries one changed value; the is*Change tests classify the
 * value by its runtime type.
 */
package app.diagram;

import java.util.EventObject;

import app.reflect.GraphEdge;
import app.reflect.TreeNode;

public class ChangeEvent extends EventObject
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private Object value = null;
  
  // =================================================
  // Constructors
  // =================================================
  
  public ChangeEvent(Document source,Object value)
  {
    super(source);
    this.value=value;
  }
  
  // =================================================
  // Public Methods
  // =================================================
  
  public boolean isNodeChange()
  {
    // A null value fails all three instanceof tests, so none of the is*Change methods reports it.
    return value instanceof TreeNode;
  }
  
  public boolean isEdgeChange()
  {
    return value instanceof GraphEdge;
  }
  
  public boolean isKnotChange()
  {
    return value instanceof Knot;
  }
  
  public Object getValue()
  {
    return value;
  }
  
  public Document getDocument()
  { 
    // The constructor takes only a Document as source, so this cast cannot fail.
    return (Document)getSource();
  }
  
}
