// Stand-in for the host IDE platform's UndoableAction: a change that can be undone and redone.
package com.intellij.openapi.command.undo;

public interface UndoableAction {
    void undo();

    void redo();

    DocumentReference[] getAffectedDocuments();

    boolean isGlobal();
}
