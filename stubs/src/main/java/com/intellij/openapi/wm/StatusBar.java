// Stand-in for the host IDE platform's StatusBar: the status bar of a project frame.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

public interface StatusBar {
    Project getProject();

    void setInfo(String text);

    String getInfo();
}
