package com.jetbrains.internal.core.impl.remote.protocol;

/**
 * A stored encoded value of a key handle.
 */
public abstract class FieldAccessor extends Channel {
}
