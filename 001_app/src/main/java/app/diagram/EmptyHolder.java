/*
 * Declares a package-private class with no fields or methods.
 */
package app.diagram;

class EmptyHolder {

}
