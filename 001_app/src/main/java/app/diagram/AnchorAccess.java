package app.diagram;

/**
 * Marker argument of the package-only Anchor constructor.
 */
final class AnchorAccess
{
}
