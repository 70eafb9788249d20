package com.intellij.ide.licensing.store;

import com.intellij.ide.licensing.ResponseCache;

/**
 * {@link ResponseCache} under the name the licence store uses.
 */
public interface ConnectionSettings extends ResponseCache {
}
