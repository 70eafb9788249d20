package app.diagram;

/**
 * Owner of an identity mapper.
 */
interface MappingSupport
{
}
