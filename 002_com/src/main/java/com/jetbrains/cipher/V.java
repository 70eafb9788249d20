package com.jetbrains.cipher;

/**
 * A message handed to a licensing endpoint.
 */
public interface V {
}
