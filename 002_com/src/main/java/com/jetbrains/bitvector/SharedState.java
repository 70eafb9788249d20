package com.jetbrains.bitvector;

/**
 * The state part of a key structure.
 */
public abstract class SharedState extends AbstractRemoteObject {
}
