package com.jetbrains.cipher;

/**
 * How the signature of each certificate link is checked.
 */
public interface SignatureScheme {
}
