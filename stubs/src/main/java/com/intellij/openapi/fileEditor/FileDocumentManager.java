// Stand-in for the host IDE platform's FileDocumentManager: maps documents to the files they were loaded from.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Map;
import java.util.WeakHashMap;

public class FileDocumentManager {
    private static final FileDocumentManager ourInstance = new FileDocumentManager();
    private final Map<Document, VirtualFile> files = new WeakHashMap<>();

    public static FileDocumentManager getInstance() {
        return ourInstance;
    }

    public synchronized VirtualFile getFile(Document document) {
        return files.get(document);
    }

    public synchronized void register(Document document, VirtualFile file) {
        files.put(document, file);
    }
}
