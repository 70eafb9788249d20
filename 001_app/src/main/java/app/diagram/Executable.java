package app.diagram;

/**
 * The step interface under its other name.
 */
interface Executable extends Advancer
{
}
