package com.intellij.ide.x;

/**
 * The product or plug-in a licence is for: {@link com.intellij.ide.remote.ClientContext} under its short name.
 */
public interface f extends com.intellij.ide.remote.ClientContext {
}
