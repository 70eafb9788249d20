// Stand-in for the host IDE platform's PsiUtilBase: the PSI file an editor shows, registered by the editor's document.
package com.intellij.psi.util;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

import java.util.Map;
import java.util.WeakHashMap;

public final class PsiUtilBase {
    private static final Map<Document, PsiFile> ourFiles = new WeakHashMap<>();

    private PsiUtilBase() {
    }

    public static synchronized void register(Document document, PsiFile file) {
        ourFiles.put(document, file);
    }

    public static synchronized PsiFile getPsiFileInEditor(Editor editor, Project project) {
        return ourFiles.get(editor.getDocument());
    }
}
