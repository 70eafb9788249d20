// Stand-in for the host IDE platform's PsiDirectory: a directory as a PSI element.
package com.intellij.psi;

public interface PsiDirectory extends PsiFileSystemItem {
}
