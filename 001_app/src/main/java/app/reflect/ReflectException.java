package app.reflect;

/** Thrown when a reflective lookup or call fails. */
public class ReflectException extends RuntimeException {
}
