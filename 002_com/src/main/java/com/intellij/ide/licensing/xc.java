package com.intellij.ide.licensing;

/**
 * The answer of a background licensing request.
 */
public interface xc {
}
