/*
 * Base for path segments chained in a doubly linked list through previous and next, which other
 * package code must set. The abstract methods write a segment's transformed coordinates into a
 * caller array and return an int.
 */
package app.diagram;

import java.awt.geom.AffineTransform;

abstract class LinkedElement implements Segment {
	LinkedElement previous;

	LinkedElement next;

	abstract int transformToDoubles(double[] coords, AffineTransform transform);

	abstract int transformToFloats(float[] coords, AffineTransform transform);

	public Segment getPrevious() {
		return this.previous;
	}

	public Segment getNext() {
		return this.next;
	}
}
