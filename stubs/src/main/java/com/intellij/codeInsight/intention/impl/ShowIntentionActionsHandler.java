// Stand-in for the host IDE platform's ShowIntentionActionsHandler: runs a chosen intention if it is available.
package com.intellij.codeInsight.intention.impl;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

public final class ShowIntentionActionsHandler {
    private ShowIntentionActionsHandler() {
    }

    public static boolean chooseActionAndInvoke(PsiFile file, Editor editor, IntentionAction action, String commandName) {
        if (!action.isAvailable(file.getProject(), editor, file)) return false;
        action.invoke(file.getProject(), editor, file);
        return true;
    }
}
