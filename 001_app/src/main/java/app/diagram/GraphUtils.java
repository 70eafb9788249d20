/*
 * Final class that cannot be instantiated and has no members.
 */
package app.diagram;

public final class GraphUtils {
    private GraphUtils() {
    }
} // GraphUtils
