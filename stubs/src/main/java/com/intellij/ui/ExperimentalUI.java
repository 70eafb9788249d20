// Stand-in for the host IDE platform's ExperimentalUI: the new-UI switch, kept in memory.
package com.intellij.ui;

public final class ExperimentalUI {
    private static final ExperimentalUI INSTANCE = new ExperimentalUI();
    private static boolean newUI = true;

    private ExperimentalUI() {
    }

    public static boolean isNewUI() {
        return newUI;
    }

    public static ExperimentalUI getInstance() {
        return INSTANCE;
    }

    // Stores the current new-UI choice and applies the default look and feel; without a look and feel it only counts.
    public void saveCurrentValueAndReapplyDefaultLaf() {
        reapplied++;
    }

    public static int reapplied;

    public static void setNewUI(boolean value) {
        newUI = value;
    }
}
