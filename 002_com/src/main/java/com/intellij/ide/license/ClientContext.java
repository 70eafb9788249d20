package com.intellij.ide.license;

/**
 * {@link com.intellij.ide.licensing.ClientContext} under the name the tips panel uses.
 */
public interface ClientContext extends com.intellij.ide.licensing.ClientContext {
}
