package app.value;

/**
 * Takes a value.
 */
public interface ValueListener
{
  void set(double value);
}
