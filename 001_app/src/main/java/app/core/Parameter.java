package app.core;

/**
 * An animated parameter: a value that follows the progress.
 */
public interface Parameter extends ParamListener
{
  double getValue();
}
