// Stand-in for the host IDE platform's VisualPosition: a position on screen lines of an editor.
package com.intellij.openapi.editor;

public class VisualPosition {
    public final int line;
    public final int column;

    public VisualPosition(int line, int column) {
        this.line = line;
        this.column = column;
    }
}
