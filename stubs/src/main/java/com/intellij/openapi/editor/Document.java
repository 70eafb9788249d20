// Stand-in for the host IDE platform's Document: the text of a file being edited.
package com.intellij.openapi.editor;

public interface Document {
    CharSequence getCharsSequence();
}
