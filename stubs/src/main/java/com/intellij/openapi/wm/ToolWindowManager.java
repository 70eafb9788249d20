// Stand-in for the host IDE platform's ToolWindowManager: the tool windows of a project, a project service.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

public abstract class ToolWindowManager {
    public static ToolWindowManager getInstance(Project project) {
        return project.getService(ToolWindowManager.class);
    }

    public abstract ToolWindow getToolWindow(String id);
}
