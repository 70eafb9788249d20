// Stand-in for the host IDE platform's PsiFile: a parsed file.
package com.intellij.psi;

public interface PsiFile extends PsiFileSystemItem {
    PsiDirectory getContainingDirectory();
}
