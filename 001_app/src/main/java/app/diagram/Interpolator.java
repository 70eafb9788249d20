package app.diagram;

/**
 * Follows an animation progress from 0 to 1. A constant ignores it.
 */
interface Interpolator
{
  default void setProgress(double t)
  {
  }
}
