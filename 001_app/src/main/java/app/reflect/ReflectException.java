package app.reflect;

/**
 * Failure of a reflective or decoding step of the runtime holders.
 */
public class ReflectException extends RuntimeException
{
  public ReflectException(String message)
  {
    super(message);
  }
}
