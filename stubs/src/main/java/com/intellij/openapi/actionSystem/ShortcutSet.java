// Stand-in for the host IDE platform's ShortcutSet: the shortcuts of an action.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;

public interface ShortcutSet {
    KeyStroke[] getShortcuts();
}
