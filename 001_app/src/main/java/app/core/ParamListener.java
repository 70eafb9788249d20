package app.core;

/**
 * Receives an animation progress from 0 to 1.
 */
public interface ParamListener
{
  void setProgress(double t);
}
