// Stand-in for the host IDE platform's ProjectRootsUtil: finds the unloaded module a content root belongs to.
package com.intellij.ide.projectView.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public final class ProjectRootsUtil {
    private ProjectRootsUtil() {
    }

    public static String findUnloadedModuleByContentRoot(VirtualFile root, Project project) {
        return null;
    }
}
