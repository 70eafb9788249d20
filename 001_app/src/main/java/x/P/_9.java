package x.P;

/**
 * Part type looked up by its class in the registries.
 */
public interface _9
{
}
