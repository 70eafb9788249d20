package app.diagram;

// Implemented to provide an object hit test
public interface HitTester
{
	/**
	 * Returns true when the point x, y hits the referenced object.
	 */
	public boolean test(Reference ref, double x, double y);
}
