// Stand-in for the host IDE platform's ScreenReader: whether screen-reader support is on; off here.
package com.intellij.util.ui.accessibility;

public final class ScreenReader {
    private ScreenReader() {
    }

    public static boolean isActive() {
        return false;
    }
}
