// Stand-in for the host IDE platform's PsiElement: an element of a parsed file.
package com.intellij.psi;

import com.intellij.openapi.project.Project;

public interface PsiElement {
    Project getProject();

    PsiFile getContainingFile();
}
