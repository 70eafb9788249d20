package app.diagram;

import java.awt.geom.GeneralPath;

/**
 * One element of a linked path: its kind (0 move, 1 line), its coordinates and its neighbours.
 */
interface Segment
{
  Segment getPrevious();

  Segment getNext();

  int getKind();

  void appendTo(GeneralPath path);

  int toDoubles(double[] coords);

  int toFloats(float[] coords);
}
