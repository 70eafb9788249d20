package com.intellij.ide.dialogs;

/**
 * What supplies the links of a licence dialog.
 */
public interface DelegateHolder {
}
