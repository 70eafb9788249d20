/*
 * Walks path segments through PathIterator-like getWindingRule and currentSegment calls, with
 * copying, advancing and appending to a GeneralPath.
 */
package app.diagram;

import java.awt.geom.GeneralPath;

public interface PathWalker {
    int getWindingRule();

    PathWalker copy();

    PathWalker advance();

    int currentSegment(double[] coords);

    int currentSegment(float[] coords);

    void appendTo(final GeneralPath path);
}
