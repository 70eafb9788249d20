// Stand-in for the host IDE platform's AnchoredPoint: a point given by a component and a side of it.
package com.intellij.ui.awt;

public final class AnchoredPoint {
    private AnchoredPoint() {
    }

    public enum Anchor {
        TOP_LEFT, TOP, TOP_RIGHT, LEFT, CENTER, RIGHT, BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT
    }
}
