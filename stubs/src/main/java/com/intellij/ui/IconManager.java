// Stand-in for the host IDE platform's IconManager: icons are not loaded here, activation is only recorded.
package com.intellij.ui;

public final class IconManager {
    private static boolean active;

    private IconManager() {
    }

    public static void activate(Object loader) {
        active = true;
    }
}
