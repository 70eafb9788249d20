/*
 * Step contract; implementations here return true once nothing is left to process.
 */
package app.diagram;

interface Advancer
{
  boolean advance();
}
