/*
 * Holds two end values and a progress t and returns (1 - t) * start + t * end; both getters
 * compute the same value. For example, start 10, end 20 and t 0.25 give 12.5. t is not clamped, so
 * values outside 0 to 1 extrapolate.
 */
package app.diagram;

/**
 * Interpolates linearly between a starting and an ending value.
 */
final class LerpValue implements Interpolator {
	private final double startValue;

	private final double endValue;

	private double progress = 0;

	public LerpValue( double first, double last ) {

		this.startValue = first;

		this.endValue = last;

	}

	public void setProgress( double t ) {

		this.progress = t;

	}

	public double getValue() {

		return ( 1 - this.progress ) * this.startValue + this.progress * this.endValue;

	}

	public double getInterpolated() {

		return ( 1 - this.progress ) * this.startValue + this.progress * this.endValue;

	}
}
