// Stand-in for the host IDE platform's RestartDialog: tells the user that a restart is required.
package com.intellij.util.ui;

public interface RestartDialog {
    void showRestartRequired();
}
