// Stand-in for the host IDE platform's CopyPasteDelegator: copy, cut and paste providers over the selected elements.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import javax.swing.JComponent;

public abstract class CopyPasteDelegator {
    private final Project project;
    private final JComponent component;

    public CopyPasteDelegator(Project project, JComponent component) {
        this.project = project;
        this.component = component;
    }

    protected abstract PsiElement[] getSelectedElements(DataContext dataContext);

    public CopyProvider getCopyProvider() {
        return dataContext -> getSelectedElements(dataContext);
    }

    public CutProvider getCutProvider() {
        return dataContext -> getSelectedElements(dataContext);
    }

    public PasteProvider getPasteProvider() {
        return dataContext -> {
        };
    }
}
