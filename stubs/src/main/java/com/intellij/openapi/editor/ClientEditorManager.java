// Stand-in for the host IDE platform's ClientEditorManager: which client an editor belongs to.
package com.intellij.openapi.editor;

import com.intellij.codeWithMe.ClientId;

import java.util.Map;
import java.util.WeakHashMap;

public final class ClientEditorManager {
    private static final Map<Editor, ClientId> ourClients = new WeakHashMap<>();

    private ClientEditorManager() {
    }

    public static synchronized void assignClientId(Editor editor, ClientId clientId) {
        ourClients.put(editor, clientId);
    }

    public static synchronized ClientId getClientId(Editor editor) {
        return ourClients.get(editor);
    }
}
