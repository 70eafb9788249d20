/*
 * Produces the encoded bytes for one CipherSession, returned as a BytesResult, using reflective
 * calls found by seed-keyed lookups. The static block puts a new BigIntegerCodec into a static
 * field. The constructor rebuilds a 64-bit seed from its int and two char arguments and uses it to
 * store the session in an instance field. encode asks the codec for an int computed from the
 * session, asks the session for a payload, then asks the codec to turn the payload and that int
 * into bytes.
 */
package com.jetbrains.keyexchange;

import com.jetbrains.bitvector.AbstractRemoteObject;
import com.jetbrains.bitvector.BytesResult;
import com.jetbrains.bitvector.Channel;
import com.jetbrains.codeWithMe.model.s;
import com.jetbrains.keyexchange.CipherSession;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ByteCodeProvider extends AbstractRemoteObject {
  protected CipherSession target;
  private static BigIntegerCodec helper;

  static {
    try {
      long seed = 56865485167828L;
      BigIntegerCodec codec = new BigIntegerCodec();
      s.c(1821043981737471497L, seed).set(null, codec);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // The three key parts are joined into the seed used for the reflective field lookup.
  public ByteCodeProvider(int identityHash, CipherSession target, char chunk1, char chunk0) throws IllegalAccessException {
    super();
    // The int fills the high 32 bits, chunk1 bits 16 to 31 and chunk0 the low 16 bits; for example
    // identityHash 1, chunk1 2 and chunk0 3 give 0x0000000100020003, and RemoteStub splits its
    // seed into exactly these three parts.
    long seed = (long) identityHash << 32 | (long) chunk1 << 48 >>> 32 | (long) chunk0 << 48 >>> 48;
    s.c(5867121593487606398L, seed).set(this, target);
  }

  @Override
  public Channel encode(long bitmaskSeed) {
    try {
      // XOR with a different constant for each step gives every later call its own seed, distinct
      // from the one used for the lookups.
      long valueSeed = bitmaskSeed ^ 0x3c3a1c39417eL;
      long bytesSeed = bitmaskSeed ^ 0x6cada08ac1b8L;
      long resultSeed = bitmaskSeed ^ 0x4d981086dc5cL;
      Object codec = s.c(-4957169673040917384L, bitmaskSeed).get(null);
      Object[] valueArgs = s.a(valueSeed, s.c(-4957215143051352026L, bitmaskSeed).get(this));
      Method valueMethod = s.d(-4957077824396198344L, bitmaskSeed);
      int value;
      try {
        // Unwrapping InvocationTargetException rethrows the callee's own exception rather than the
        // reflection wrapper, and the same is done after each invoke below.
        value = (Integer) valueMethod.invoke(codec, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int resolvedValue = value;
      Object bytesCodec = s.c(-4957169673040917384L, bitmaskSeed).get(null);
      Object session = s.c(-4957215143051352026L, bitmaskSeed).get(this);
      Object[] noArgs = s.d();
      Method payloadMethod = s.d(-4902620906366061332L, bitmaskSeed);
      Object payload;
      try {
        payload = payloadMethod.invoke(session, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The bytes call needs both the payload and the int from the first call, so both earlier
      // invocations must finish before it.
      Object[] bytesArgs = s.a(bytesSeed, payload, resolvedValue);
      Method bytesMethod = s.d(-4956472533166200524L, bitmaskSeed);
      byte[] bytes;
      try {
        bytes = (byte[]) bytesMethod.invoke(bytesCodec, bytesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new BytesResult(resultSeed, bytes);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
