// Stand-in for the host IDE platform's DnDAction: the kind of a drag-and-drop gesture.
package com.intellij.ide.dnd;

public enum DnDAction {
    ADD, COPY, MOVE, LINK
}
