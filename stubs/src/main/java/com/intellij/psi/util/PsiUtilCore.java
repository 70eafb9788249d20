// Stand-in for the host IDE platform's PsiUtilCore: finds PSI for virtual files (none without a PSI manager).
package com.intellij.psi.util;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFileSystemItem;

public final class PsiUtilCore {
    private PsiUtilCore() {
    }

    public static PsiFileSystemItem findFileSystemItem(Project project, VirtualFile file) {
        return null;
    }
}
