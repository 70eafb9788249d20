package com.intellij.ide.dialogs;

/**
 * Description text of a shared session.
 */
public interface DescriptionText {
}
