package com.jetbrains.internal.core.impl.remote.security.crypto;

/**
 * {@link com.jetbrains.crypto.math.cipher.CipherSpec} under the name some key structures use.
 */
public class CipherSpec extends com.jetbrains.crypto.math.cipher.CipherSpec {
}
