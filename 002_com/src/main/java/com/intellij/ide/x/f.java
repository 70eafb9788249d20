package com.intellij.ide.x;

/**
 * The product or plug-in a licence is for.
 */
public interface f {
}
