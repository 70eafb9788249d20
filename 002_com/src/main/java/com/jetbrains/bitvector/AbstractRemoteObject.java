package com.jetbrains.bitvector;

/**
 * {@link com.jetbrains.internal.core.impl.remote.protocol.AbstractRemoteObject} under the name the bit strings and
 * some key structures use.
 */
public abstract class AbstractRemoteObject extends com.jetbrains.internal.core.impl.remote.protocol.AbstractRemoteObject {
}
