// Stand-in for the host IDE platform's LogicalPosition: a position in document lines of an editor.
package com.intellij.openapi.editor;

public class LogicalPosition {
    public final int line;
    public final int column;
    public final boolean leansForward;

    public LogicalPosition(int line, int column, boolean leansForward) {
        this.line = line;
        this.column = column;
        this.leansForward = leansForward;
    }
}
