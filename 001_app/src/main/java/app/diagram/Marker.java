package app.diagram;

/**
 * Marker argument of the package-only registry constructor.
 */
final class Marker
{
}
