// Stand-in for the host IDE platform's IdeView: the directories a "new file" action creates in.
package com.intellij.ide;

import com.intellij.psi.PsiDirectory;

public interface IdeView {
    PsiDirectory[] getDirectories();

    PsiDirectory getOrChooseDirectory();
}
