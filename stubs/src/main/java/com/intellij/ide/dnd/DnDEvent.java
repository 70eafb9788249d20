// Stand-in for the host IDE platform's DnDEvent: a drag-and-drop event with the object it carries.
package com.intellij.ide.dnd;

public interface DnDEvent {
    Object getAttachedObject();
}
