package com.jetbrains.keyexchange;

/**
 * A key structure that can be encoded.
 */
public interface Encodable {
}
