package com.intellij.ide.licensing.dialogs;

import com.intellij.ide.dialogs.DelegateHolder;

/**
 * Supplies the links of the licence dialogs (buy, evaluate, help).
 */
public interface CacheEntryKind extends DelegateHolder {
}
