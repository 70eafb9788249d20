package com.intellij.ide.licensing;

/**
 * Provides the sessions of a licensing endpoint.
 */
public interface xr {
}
