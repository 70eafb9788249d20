/*
 * One point of a linked path, made of a kind byte and coordinates. It appends itself to a
 * GeneralPath or writes its coordinates, optionally transformed, into caller arrays.
 */
package app.diagram;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class PathPoint extends LinkedElement {
    byte kind;
    double pointX;
    double pointY;

    public int getKind() {
        return this.kind;
    }

    public void appendTo(GeneralPath path) {
        // Kind 0 starts a new subpath with moveTo, and other kinds draw a line from the current
        // point with lineTo. Coordinates are narrowed to float.
        if (this.kind == 0) {
            path.moveTo((float) this.pointX, (float) this.pointY);
            if (!Overlay.legacyMode) {
                return;
            }
        }
        path.lineTo((float) this.pointX, (float) this.pointY);
    }

    /**
     * Writes only the first two slots, so coords must hold at least two values.
     */
    public int toDoubles(double[] coords) {
        coords[0] = this.pointX;
        coords[1] = this.pointY;
        return this.kind;
    }

    public int toFloats(float[] coords) {
        coords[0] = (float) this.pointX;
        coords[1] = (float) this.pointY;
        return this.kind;
    }

    int transformToFloats(float[] coords, AffineTransform transform) {
        coords[0] = (float) this.pointX;
        coords[1] = (float) this.pointY;
        // Transforms the point in place inside the caller's array; the stored coordinates stay
        // unchanged.
        transform.transform(coords, 0, coords, 0, 1);
        return this.kind;
    }

    int transformToDoubles(double[] coords, AffineTransform transform) {
        coords[0] = this.pointX;
        coords[1] = this.pointY;
        transform.transform(coords, 0, coords, 0, 1);
        return this.kind;
    }
}
