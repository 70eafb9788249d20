package com.intellij.ide.dialogs;

/**
 * The description of the licensing state.
 */
public class DescriptionText {
}
