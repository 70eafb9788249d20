package com.jetbrains.bitvector;

/**
 * {@link com.jetbrains.internal.core.impl.remote.protocol.Channel} under the name the bit strings and some key
 * structures use, with the comparison and copies a bit string overrides.
 */
public abstract class Channel extends com.jetbrains.internal.core.impl.remote.protocol.Channel {
  boolean bitwiseEquals(Channel other, long key) {
    return this == other;
  }

  Channel duplicate(long key) {
    return this;
  }

  Channel inverted(long key) {
    return this;
  }
}
