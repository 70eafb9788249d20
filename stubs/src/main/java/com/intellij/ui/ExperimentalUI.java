// Stand-in for the host IDE platform's ExperimentalUI: the new-UI switch, kept in memory.
package com.intellij.ui;

public final class ExperimentalUI {
    private static boolean newUI = true;

    private ExperimentalUI() {
    }

    public static boolean isNewUI() {
        return newUI;
    }

    public static void setNewUI(boolean value) {
        newUI = value;
    }
}
