package com.jetbrains.crypto.math.cipher;

/**
 * The cipher parameters a key structure is made for.
 */
public class CipherSpec {
}
