// Stand-in for the host IDE platform's ModuleUtilCore: finds the module of a PSI element.
package com.intellij.openapi.module;

import com.intellij.psi.PsiElement;

public final class ModuleUtilCore {
    private ModuleUtilCore() {
    }

    public static Module findModuleForPsiElement(PsiElement element) {
        return null;
    }
}
