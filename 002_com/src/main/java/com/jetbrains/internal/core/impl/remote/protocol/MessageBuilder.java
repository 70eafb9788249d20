package com.jetbrains.internal.core.impl.remote.protocol;

/**
 * {@link com.jetbrains.bitvector.MessageBuilder} under the name some key structures use.
 */
public class MessageBuilder extends com.jetbrains.bitvector.MessageBuilder {
  public MessageBuilder(int capacity, long key) {
    super(capacity, key);
  }
}
