package com.jetbrains.internal.core.impl.remote.protocol;

/**
 * {@link com.jetbrains.bitvector.Envelope} under the name some key structures use.
 */
public class Envelope extends com.jetbrains.bitvector.Envelope {
  public Envelope(long key, com.jetbrains.bitvector.MessageBuilder builder) {
    super(key, builder);
  }
}
