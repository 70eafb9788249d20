/*
 * Abstract base for anchors. update reads state from a Document, angle maps an Overlay to a
 * double, and copy builds a new anchor of the same kind.
 */
package app.diagram;

public abstract class Anchor
{
  
  // =================================================
  // Constructors
  // =================================================
  
  private Anchor()
  {}
  
  Anchor(AnchorAccess access)
  {
    this();
  }
  
  // =================================================
  // Methods
  // =================================================
  
  abstract void update(Document document);
  
  abstract double angle(Overlay location);
  
  abstract Anchor copy();

  }
