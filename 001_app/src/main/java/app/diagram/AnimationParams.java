/*
 * Groups two parameter channels and two scale interpolators so that one progress value drives all
 * four together. The static getters give other classes in the package each part without public
 * accessors.
 */
package app.diagram;

import app.core.ParamListener;
import app.core.Parameter;

final class AnimationParams implements ParamListener {
	private final Parameter firstChannel;

	private final Parameter secondChannel;

	private final Interpolator firstScale;

	private final Interpolator secondScale;

	/**
	 * Builds the first channel as an Axis from the delta flag and takes the second channel and
	 * both scales from static defaults.
	 */
	public AnimationParams( boolean delta ) {

		this( new Axis( delta ), ChannelFactory.DEFAULT_CHANNEL, ScaleDefaults.FIRST_SCALE, ScaleDefaults.SECOND_SCALE );

	}

	public AnimationParams( Parameter firstChannel, Parameter secondChannel, Interpolator firstScale, Interpolator secondScale ) {
		this.firstChannel = firstChannel;

		this.secondChannel = secondChannel;

		this.firstScale = firstScale;

		this.secondScale = secondScale;
	}

	/**
	 * Forwards t to all four parts in a fixed order; nothing here clamps t, so any range check
	 * lies with the parts.
	 */
	public void setProgress( double t ) {

		this.firstChannel.setProgress( t );

		this.secondChannel.setProgress( t );

		this.firstScale.setProgress( t );

		this.secondScale.setProgress( t );

	}

	static Parameter getFirstChannel( AnimationParams a ) {

		return a.firstChannel;

	}

	static Parameter getSecondChannel( AnimationParams a ) {

		return a.secondChannel;

	}

	static Interpolator getFirstScale( AnimationParams a ) {

		return a.firstScale;

	}

	static Interpolator getSecondScale( AnimationParams a ) {

		return a.secondScale;

	}
}
