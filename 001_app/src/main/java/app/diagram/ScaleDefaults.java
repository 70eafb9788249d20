package app.diagram;

/**
 * The default scales of animation parameters: constant one and constant zero.
 */
final class ScaleDefaults
{
  static final Interpolator FIRST_SCALE = Ratio.ONE;
  static final Interpolator SECOND_SCALE = Ratio.ZERO;

  private ScaleDefaults()
  {
  }
}
