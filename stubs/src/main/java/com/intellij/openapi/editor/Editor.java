// Stand-in for the host IDE platform's Editor: a text editor.
package com.intellij.openapi.editor;

import com.intellij.openapi.project.Project;

public interface Editor {
    Document getDocument();

    Project getProject();

    boolean isDisposed();
}
