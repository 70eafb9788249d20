package app.core;

/**
 * Told about each new value and about the last one.
 */
public interface ValueListener
{
  void onUpdate(double value);

  void onFinish(double value);
}
