/*
 * Paints text for ClassRefs and hit-tests a point against it.
 */
package app.diagram;

import java.awt.font.FontRenderContext;

public interface TextHitTester
{
  
  void paintText(ClassRefs refs,FontRenderContext context);
  
  boolean hitText(ClassRefs refs,double x,double y);
  
}
