package com.intellij.ide.dialogs;

import javax.swing.JLabel;

/**
 * The arrow that folds and unfolds a panel's details.
 */
public class ArrowLabel extends JLabel {
}
