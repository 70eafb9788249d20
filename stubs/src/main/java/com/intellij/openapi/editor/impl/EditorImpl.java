// Stand-in for the host IDE platform's EditorImpl: a Swing text editor in a scroll pane; painting can be suppressed.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorKind;
import com.intellij.openapi.editor.LogicalPosition;
import com.intellij.openapi.editor.VisualPosition;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolderBase;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class EditorImpl extends UserDataHolderBase implements Editor {
    private final Document document;
    private final Project project;
    private final EditorKind kind;
    private final EditorComponentImpl contentComponent = new EditorComponentImpl(this);
    private final JScrollPane scrollPane = new JScrollPane(contentComponent);
    private boolean paintingSuppressed;
    private boolean disposed;

    public EditorImpl(Document document, Project project, EditorKind kind) {
        this.document = document;
        this.project = project;
        this.kind = kind;
    }

    @Override
    public Document getDocument() {
        return document;
    }

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public void release() {
        disposed = true;
    }

    @Override
    public EditorKind getEditorKind() {
        return kind;
    }

    @Override
    public JComponent getComponent() {
        return scrollPane;
    }

    @Override
    public JComponent getContentComponent() {
        return contentComponent;
    }

    @Override
    public LogicalPosition visualToLogicalPosition(VisualPosition visiblePos) {
        return new LogicalPosition(visiblePos.line, visiblePos.column, false);
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }

    public void suppressPainting(boolean suppress) {
        paintingSuppressed = suppress;
    }

    public boolean isPaintingSuppressed() {
        return paintingSuppressed;
    }
}
