// Stand-in for the host IDE platform's RunInspectionIntention: the intention that runs one inspection.
package com.intellij.codeInspection.actions;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public class RunInspectionIntention implements IntentionAction {
    @Override
    public String getText() {
        return "Run inspection";
    }

    @Override
    public String getFamilyName() {
        return getText();
    }

    @Override
    public boolean isAvailable(Project project, Editor editor, PsiFile file) {
        return true;
    }

    @Override
    public void invoke(Project project, Editor editor, PsiFile file) {
    }
}
