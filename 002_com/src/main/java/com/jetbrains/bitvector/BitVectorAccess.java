package com.jetbrains.bitvector;

/**
 * Access to the bits of a bit string.
 */
public interface BitVectorAccess {
}
