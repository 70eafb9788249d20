package com.jetbrains.cipher;

/**
 * What the XML reply codec carries along while it writes an object.
 */
public interface ParseContext {
}
