package com.jetbrains.internal.core.impl.remote.protocol;

/**
 * A value of the key structures that can be written as an ASN.1-style {@link Channel}.
 */
public abstract class AbstractRemoteObject {
  private static int[] controlFlags;

  public static int[] controlFlags() {
    return controlFlags;
  }

  public abstract Channel encode(long key);
}
