/*
 * Takes a CipherSpec and a code buffer and encodes this object, together with two cipher sessions,
 * into an Envelope, reaching its fields and helpers through seed-keyed reflective lookups. The
 * constructor clears one field, stores the spec and the result of a static transform of the
 * buffer, then calls bindState, which runs one or two static checks and either stores one of two
 * static state objects or throws IllegalArgumentException. encode runs one or two instance checks;
 * when the deciding check passes, it fetches two sessions, wraps each in a ByteCodeProvider,
 * encodes it and appends the result. It then appends a non-null byte-array field as a ByteSource.
 * Both methods read a depth counter from BigIntegerCodec, and encode writes that counter at the
 * end.
 */
package com.jetbrains.keyexchange;

import com.intellij.ide.x.U;
import com.jetbrains.bitvector.AbstractRemoteObject;
import com.jetbrains.bitvector.ByteSource;
import com.jetbrains.bitvector.Channel;
import com.jetbrains.bitvector.Envelope;
import com.jetbrains.bitvector.MessageBuilder;
import com.jetbrains.bitvector.SharedState;
import com.jetbrains.codeWithMe.model.s;
import com.jetbrains.keyexchange.CipherSession;
import com.jetbrains.crypto.math.cipher.CipherSpec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RemoteStub extends AbstractRemoteObject implements Encodable {
  private CipherSpec owner;
  private byte[] classBytes;
  private SharedState sessionState;
  /**
   * Assigned only by the static block and used only as the message of the IllegalArgumentException
   * thrown at the end of bindState.
   */
  private static final String STATE_ERROR_MESSAGE;

  // Decodes the message of the exception thrown when no state can be bound.
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int remaining = length;
    char[] buffer = chars;
    int key = 116;
    int state;
    // The state machine alternates between state 0, which rewrites one char, and state 1, which
    // tests whether every char is done; a buffer of more than one char begins with the test.
    if (length <= 1) {
      state = 0;
    } else {
      state = 1;
    }
    while (true) {
      if (state == 0) {
        int currentKey = key;
        char[] source = buffer;
        int position = index;
        while (true) {
          char[] out = source;
          int outIndex = position;
          int mask = currentKey;
          char original = source[position];
          int salt;
          // The salt depends on the position modulo 7, so the seven values repeat along the
          // buffer; for example, index 8 gives 8 % 7 = 1 and salt 40.
          switch (index % 7) {
            case 0:
              salt = 52;
              break;
            case 1:
              salt = 40;
              break;
            case 2:
              salt = 113;
              break;
            case 3:
              salt = 40;
              break;
            case 4:
              salt = 5;
              break;
            case 5:
              salt = 118;
              break;
            default:
              salt = 35;
              break;
          }
          // Each char is XORed with both the fixed key and the salt and written back in place, so
          // the buffer becomes the result.
          out[outIndex] = (char) (original ^ (mask ^ salt));
          index++;
          // key stays 116 and is never zero, so the inner loop always handles one char and leaves;
          // control then returns to the test in state 1.
          if (key != 0) {
            break;
          }
          currentKey = key;
          source = buffer;
          position = key;
        }
        state = 1;
        continue;
      }
      int limit = remaining;
      char[] currentBuffer = buffer;
      int currentKey = key;
      remaining = limit;
      // The loop ends only when index reaches the buffer length; the rewritten chars are then
      // interned and stored in the constant.
      if (limit <= index) {
        String decoded = new String(buffer).intern();
        int finalLimit = remaining;
        STATE_ERROR_MESSAGE = decoded;
        break;
      }
      state = 0;
    }
  }

  // Fields and helpers are reached reflectively through seed-dependent lookups.
  public RemoteStub(CipherSpec cipherSpec, long maskSeed, byte[] codeBuffer) throws Throwable {
    super();
    // Two seeds are derived from maskSeed by XOR with fixed constants, one for the transform and
    // one for bindState, while maskSeed itself keys every lookup.
    long transformSeed = maskSeed ^ 0x28fd3036b4fbL;
    long bindSeed = maskSeed ^ 0x61200926713dL;
    int bindHigh = (int) (bindSeed >>> 32);
    int bindMid = (int) (bindSeed << 32 >>> 48);
    int bindLow = (int) (bindSeed << 48 >>> 48);
    // One field is cleared before the others are set, so it holds null unless something assigned
    // later changes it.
    s.c(-8623658232541431445L, maskSeed).set(this, null);
    s.c(-8623561886569807267L, maskSeed).set(this, cipherSpec);
    Object[] transformArgs = s.a(transformSeed, codeBuffer);
    Method transform = s.d(-8560882216100103862L, maskSeed);
    byte[] transformed;
    try {
      // The null receiver makes this a static call; its byte[] result is what gets stored, not
      // codeBuffer itself.
      transformed = (byte[]) transform.invoke(null, transformArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    s.c(-8624087918901384768L, maskSeed).set(this, transformed);
    // The bind seed travels as an int and two chars, and bindState rebuilds it with the same
    // shifts; the top 32 bits become seedHigh, whose sign bindState later tests.
    Object[] bindArgs = s.a(bindHigh, (char) bindMid, (char) bindLow);
    Method bind = s.d(-8624366261411431364L, maskSeed);
    try {
      // bindState runs last; any exception it throws leaves the constructor through the catch
      // below, unwrapped from its InvocationTargetException.
      bind.invoke(this, bindArgs);
      return;
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private void bindState(int seedHigh, char seedMid, char seedLow) throws Throwable {
    // Rebuilds the constructor's bind seed from its three parts, for example 1, 2 and 3 into
    // 0x0000000100020003; this seed keys every lookup in this method, and two further seeds are
    // derived from it.
    long seed = (long) seedHigh << 32 | (long) seedMid << 48 >>> 32 | (long) seedLow << 48 >>> 48;
    long checkSeed = seed ^ 0x68489ef61cfcL;
    long matchSeed = seed ^ 0x30c928de559bL;
    int matchHigh = (int) (matchSeed >>> 32);
    int matchMid = (int) (matchSeed << 32 >>> 48);
    int matchLow = (int) (matchSeed << 48 >>> 48);
    // The depth is read once, and every later branch uses this snapshot even if the counter
    // changes during the calls.
    int depth = BigIntegerCodec.getDepth();
    IllegalArgumentException failure;
    fail: {
      RemoteStub target;
      assign: {
        boolean matches;
        checked: {
          IllegalArgumentException pending;
          IllegalArgumentException rethrown;
          handle: {
            second: {
              IllegalArgumentException caught;
              firstFailed: {
                try {
                  // The first check calls a static method with checkSeed and the value of an
                  // instance field; the same field is read again for the second check.
                  Object[] args = s.a(checkSeed, s.c(-472995577122081952L, seed).get(this));
                  Method method = s.d(-473669209227662210L, seed);
                  try {
                    // An IllegalArgumentException thrown inside the invoked method arrives here
                    // unwrapped, and the catch blocks below pass it through relay to rethrow the
                    // same object.
                    matches = (Boolean) method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // When the depth is zero, the first result skips the branches below and goes
                  // straight to the final match test.
                  if (depth == 0) {
                    break checked;
                  }
                  // A failed first check, with a nonzero depth, moves on to the seedHigh test and
                  // possibly to the second check.
                  if (!matches) {
                    break second;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw relay(e);
                  } catch (IllegalArgumentException inner) {
                    caught = inner;
                    break firstFailed;
                  }
                }
                try {
                  try {
                    // A passing first check stores the state read from one static field; the same
                    // instance field receives a different static state at the end of the second
                    // branch.
                    Object state = s.c(-473939337974481580L, seed).get(null);
                    s.c(-472880541715609514L, seed).set(this, state);
                    if (depth == 0) {
                      break second;
                    }
                    // With a nonzero depth, a passing first check returns here, so the second
                    // check never runs.
                    return;
                  } catch (IllegalArgumentException e) {
                    caught = e;
                  }
                } catch (IllegalArgumentException e) {
                  pending = e;
                  break handle;
                }
              }
              // Every IllegalArgumentException collected above is funnelled through handle and
              // rethrown unchanged after passing through relay.
              try {
                throw relay(caught);
              } catch (IllegalArgumentException e) {
                pending = e;
                break handle;
              }
            }
            try {
              try {
                target = this;
                // A negative seedHigh skips the second check and goes straight to storing the
                // second state; for example, a bind seed of 0xFFFFFFFF00000000 gives seedHigh -1.
                if (seedHigh < 0 || depth == 0) {
                  break assign;
                }
              } catch (IllegalArgumentException e) {
                pending = e;
                break handle;
              }
              // The second check takes its arguments in the order int, char, field value, char,
              // with the parts of matchSeed around the field value read from this object.
              Object[] args = s.a(matchHigh, (char) matchMid, s.c(-472995577122081952L, seed).get(target), (char) matchLow);
              Method method = s.d(-473455977600509759L, seed);
              try {
                matches = (Boolean) method.invoke(null, args);
                break checked;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalArgumentException e) {
              rethrown = e;
              throw relay(rethrown);
            }
          }
          try {
            throw relay(pending);
          } catch (IllegalArgumentException e) {
            rethrown = e;
          }
          throw relay(rethrown);
        }
        // A false result from whichever check decided leaves the fail block and reaches the
        // IllegalArgumentException below.
        if (!matches) {
          break fail;
        }
        target = this;
      }
      try {
        // The second state comes from a different static field but goes into the same instance
        // field as the first.
        Object state = s.c(-473768317377157636L, seed).get(null);
        s.c(-472880541715609514L, seed).set(target, state);
        // Only a nonzero depth returns after storing the second state; with depth zero, control
        // falls out of the block and the exception is thrown.
        if (depth != 0) {
          return;
        }
      } catch (IllegalArgumentException e) {
        failure = e;
        throw relay(failure);
      }
    }
    try {
      // The exception carries the message set by the static block and is always thrown through
      // relay.
      throw new IllegalArgumentException(STATE_ERROR_MESSAGE);
    } catch (IllegalArgumentException e) {
      failure = e;
    }
    throw relay(failure);
  }

  @Override
  public Channel encode(long bitPatternSeed) {
    try {
      long builderSeed = bitPatternSeed ^ 0x92f05fffbbL;
      long checkSeed = bitPatternSeed ^ 0x2248b6d0e7b9L;
      long firstSessionSeed = bitPatternSeed ^ 0x70718013bf3bL;
      long providerSeed = bitPatternSeed ^ 0x5b1682e6ea58L;
      // The provider seed is split into the int and two chars that ByteCodeProvider's constructor
      // reassembles into the seed for its field lookup.
      int providerHigh = (int) (providerSeed >>> 32);
      int providerMid = (int) (providerSeed << 32 >>> 48);
      int providerLow = (int) (providerSeed << 48 >>> 48);
      // XOR with zero leaves the seed unchanged, so each provider's encode receives the same seed
      // this encode was given.
      long encodeSeed = bitPatternSeed ^ 0L;
      long appendSeed = bitPatternSeed ^ 0x287264ad91e7L;
      int appendHigh = (int) (appendSeed >>> 32);
      int appendMid = (int) (appendSeed << 32 >>> 48);
      int appendLow = (int) (appendSeed << 48 >>> 48);
      long secondSessionSeed = bitPatternSeed ^ 0x2273f5ad34d7L;
      long sourceSeed = bitPatternSeed ^ 0x30771312661fL;
      long envelopeSeed = bitPatternSeed ^ 0x194ff8d425d6L;
      int depth = BigIntegerCodec.getDepth();
      // Any path makes at most three appends to this builder: the two encoded sessions and the
      // byte source.
      MessageBuilder builder = new MessageBuilder(3, builderSeed);
      Object current;
      readBytes: {
        skipSessions: {
          done: {
            boolean matches;
            checked: {
              IllegalArgumentException pending;
              IllegalArgumentException rethrown;
              handle: {
                second: {
                  IllegalArgumentException caught;
                  firstFailed: {
                    try {
                      // The first check calls an instance method on the object held in one field,
                      // passing checkSeed and a value read from a static field; the second check
                      // calls the same method on the same receiver with a different static field.
                      Object receiver = s.c(-4962757030975206887L, bitPatternSeed).get(this);
                      Object[] args = s.a(checkSeed, s.c(-4961988430892613861L, bitPatternSeed).get(null));
                      Method method = s.d(-4962487979619747613L, bitPatternSeed);
                      try {
                        matches = (Boolean) method.invoke(receiver, args);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // When the depth is zero, the first result is used directly by the session
                      // block after the checked label, and the second check never runs.
                      if (depth == 0) {
                        break checked;
                      }
                      if (!matches) {
                        break second;
                      }
                    } catch (IllegalArgumentException e) {
                      try {
                        throw relay(e);
                      } catch (IllegalArgumentException inner) {
                        caught = inner;
                        break firstFailed;
                      }
                    }
                    try {
                      try {
                        // Both sessions come from the same source field but through different
                        // lookups and seeds, so the two providers may wrap different sessions.
                        Object firstSource = s.c(-4962731054131515089L, bitPatternSeed).get(this);
                        Object[] firstArgs = s.a(firstSessionSeed);
                        Method firstLookup = s.d(-4902172254796492669L, bitPatternSeed);
                        CipherSession firstSession;
                        try {
                          firstSession = (CipherSession) firstLookup.invoke(firstSource, firstArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // Each provider must be built with its session before its encode is
                        // invoked, because that encode reads the session from the field set by the
                        // constructor.
                        ByteCodeProvider firstProvider = new ByteCodeProvider(providerHigh, firstSession, (char) providerMid, (char) providerLow);
                        Object[] firstEncodeArgs = s.a(encodeSeed);
                        Method firstEncode = s.d(-4961894592185635458L, bitPatternSeed);
                        Object firstEncoded;
                        try {
                          firstEncoded = firstEncode.invoke(firstProvider, firstEncodeArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // Each encoded result is appended with the same three append-seed parts,
                        // so the second session's entry follows the first in the builder.
                        Object[] firstAppendArgs = s.a(appendHigh, (char) appendMid, (char) appendLow, firstEncoded);
                        Method firstAppend = s.d(-4927215510748786794L, bitPatternSeed);
                        try {
                          firstAppend.invoke(builder, firstAppendArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object secondSource = s.c(-4962731054131515089L, bitPatternSeed).get(this);
                        Object[] secondArgs = s.a(secondSessionSeed);
                        Method secondLookup = s.d(-4902662425793693567L, bitPatternSeed);
                        CipherSession secondSession;
                        try {
                          secondSession = (CipherSession) secondLookup.invoke(secondSource, secondArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        ByteCodeProvider secondProvider = new ByteCodeProvider(providerHigh, secondSession, (char) providerMid, (char) providerLow);
                        Object[] secondEncodeArgs = s.a(encodeSeed);
                        Method secondEncode = s.d(-4961894592185635458L, bitPatternSeed);
                        Object secondEncoded;
                        try {
                          secondEncoded = secondEncode.invoke(secondProvider, secondEncodeArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] secondAppendArgs = s.a(appendHigh, (char) appendMid, (char) appendLow, secondEncoded);
                        Method secondAppend = s.d(-4927215510748786794L, bitPatternSeed);
                        try {
                          secondAppend.invoke(builder, secondAppendArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        if (depth == 0) {
                          break second;
                        }
                        // With a nonzero depth, a passing first check ends here, after both
                        // appends, and the byte field is read next.
                        break done;
                      } catch (IllegalArgumentException e) {
                        caught = e;
                      }
                    } catch (IllegalArgumentException e) {
                      pending = e;
                      break handle;
                    }
                  }
                  try {
                    throw relay(caught);
                  } catch (IllegalArgumentException e) {
                    pending = e;
                    break handle;
                  }
                }
                try {
                  try {
                    current = this;
                    // A negative seed leaves the block with current still referring to this
                    // object, skipping the byte-field read.
                    if (bitPatternSeed < 0L) {
                      break readBytes;
                    }
                    if (depth == 0) {
                      break skipSessions;
                    }
                  } catch (IllegalArgumentException e) {
                    pending = e;
                    break handle;
                  }
                  Object receiver = s.c(-4962757030975206887L, bitPatternSeed).get(current);
                  Object[] args = s.a(checkSeed, s.c(-4961958156841769037L, bitPatternSeed).get(null));
                  Method method = s.d(-4962487979619747613L, bitPatternSeed);
                  try {
                    matches = (Boolean) method.invoke(receiver, args);
                    break checked;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (IllegalArgumentException e) {
                  rethrown = e;
                  throw relay(rethrown);
                }
              }
              try {
                throw relay(pending);
              } catch (IllegalArgumentException e) {
                rethrown = e;
              }
              throw relay(rethrown);
            }
            // Reached with the result of whichever check decided; a true result repeats the same
            // two-session sequence as the first branch, and a false one appends nothing for the
            // sessions.
            try {
              if (matches) {
                Object firstSource = s.c(-4962731054131515089L, bitPatternSeed).get(this);
                Object[] firstArgs = s.a(firstSessionSeed);
                Method firstLookup = s.d(-4902172254796492669L, bitPatternSeed);
                CipherSession firstSession;
                try {
                  firstSession = (CipherSession) firstLookup.invoke(firstSource, firstArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                ByteCodeProvider firstProvider = new ByteCodeProvider(providerHigh, firstSession, (char) providerMid, (char) providerLow);
                Object[] firstEncodeArgs = s.a(encodeSeed);
                Method firstEncode = s.d(-4961894592185635458L, bitPatternSeed);
                Object firstEncoded;
                try {
                  firstEncoded = firstEncode.invoke(firstProvider, firstEncodeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] firstAppendArgs = s.a(appendHigh, (char) appendMid, (char) appendLow, firstEncoded);
                Method firstAppend = s.d(-4927215510748786794L, bitPatternSeed);
                try {
                  firstAppend.invoke(builder, firstAppendArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object secondSource = s.c(-4962731054131515089L, bitPatternSeed).get(this);
                Object[] secondArgs = s.a(secondSessionSeed);
                Method secondLookup = s.d(-4902662425793693567L, bitPatternSeed);
                CipherSession secondSession;
                try {
                  secondSession = (CipherSession) secondLookup.invoke(secondSource, secondArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                ByteCodeProvider secondProvider = new ByteCodeProvider(providerHigh, secondSession, (char) providerMid, (char) providerLow);
                Object[] secondEncodeArgs = s.a(encodeSeed);
                Method secondEncode = s.d(-4961894592185635458L, bitPatternSeed);
                Object secondEncoded;
                try {
                  secondEncoded = secondEncode.invoke(secondProvider, secondEncodeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] secondAppendArgs = s.a(appendHigh, (char) appendMid, (char) appendLow, secondEncoded);
                Method secondAppend = s.d(-4927215510748786794L, bitPatternSeed);
                try {
                  secondAppend.invoke(builder, secondAppendArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            } catch (IllegalArgumentException e) {
              throw relay(e);
            }
          }
          current = this;
        }
        // The byte-array field is read from this object, and the value read is only tested for
        // null; the append reads the field from this object again.
        current = s.c(-4962060809682478414L, bitPatternSeed).get(current);
      }
      if ((byte[]) current != null) {
        // A non-null byte field is appended as a ByteSource seeded with sourceSeed, after any
        // session entries.
        Object[] args = s.a(appendHigh, (char) appendMid, (char) appendLow,
            new ByteSource((byte[]) s.c(-4962060809682478414L, bitPatternSeed).get(this), sourceSeed));
        Method method = s.d(-4927215510748786794L, bitPatternSeed);
        try {
          method.invoke(builder, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        Envelope envelope = new Envelope(envelopeSeed, builder);
        // The flag is 1 or 0 from U.f(); with a positive seed and a false flag the depth is left
        // untouched, and with a positive seed and a true flag it is stored as the snapshot plus
        // one, so depth 2 becomes 3.
        int flag = U.f() ? 1 : 0;
        if (bitPatternSeed > 0L) {
          if (flag == 0) {
            return envelope;
          }
          depth++;
          flag = depth;
        }
        // With a seed of zero or less, the depth is overwritten with the flag itself, 0 or 1,
        // whatever its earlier value.
        BigIntegerCodec.setDepth(flag);
        return envelope;
      } catch (IllegalArgumentException e) {
        throw relay(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Returns the given exception unchanged so that callers can rethrow it.
  private static IllegalArgumentException relay(IllegalArgumentException exception) {
    return exception;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
