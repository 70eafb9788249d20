package com.jetbrains.internal.core.impl.remote.protocol;

/**
 * An encoded ASN.1-style value; it encodes as itself.
 */
public abstract class Channel extends AbstractRemoteObject {
  @Override
  public Channel encode(long key) {
    return this;
  }
}
