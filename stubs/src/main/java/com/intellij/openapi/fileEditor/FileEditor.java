// Stand-in for the host IDE platform's FileEditor: an editor of one file.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.vfs.VirtualFile;

public interface FileEditor {
    VirtualFile getFile();
}
