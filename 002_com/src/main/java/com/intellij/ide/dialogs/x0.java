package com.intellij.ide.dialogs;

import javax.swing.JLabel;

/**
 * The arrow that expands or folds the details of an option.
 */
public class x0 extends JLabel {
}
