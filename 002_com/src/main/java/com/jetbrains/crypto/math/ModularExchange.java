/*
 * Provides a randomized multi-round check on a BigInteger supplied by a peer, driven by reflective
 * calls resolved from numeric handles and by strings decoded from internal tables. A static
 * initializer fills a four-entry string table and loads three BigInteger constants before any
 * method runs. derive validates its inputs, derives a bound, a limit, a shift count and an odd
 * part from the peer value, then draws up to exponentBitLength random witnesses, testing each
 * through a chain of repeated reflective steps. Each outcome comes back as a CheckResult built by
 * one of several reflective factory calls. requireValid and decrypt are helpers for argument
 * checks and message text.
 */
package com.jetbrains.crypto.math;

import com.intellij.ide.flags.ControlFlags;
import com.jetbrains.codeWithMe.model.ReflectiveCalls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

public abstract class ModularExchange {
  private static final BigInteger modulus;
  private static final BigInteger generator;
  private static final BigInteger extraConstant;
  /**
   * Holds the four strings unpacked by the static initializer, indexed by the slot that decrypt
   * computes.
   */
  private static final String[] encryptedStrings;
  /**
   * Per-slot cache of decrypt results; a null entry means that slot has not been decoded yet.
   */
  private static final String[] decryptedStrings;

  // Unpacks the string table, then loads the numeric constants reflectively.
  static {
    try {
      // The same lookup key is passed to all three method lookups in this initializer, so only the
      // argument (1, 2 or 3) tells the constants apart.
      long lookupKey = 11699355276756L;
      String[] decoded = new String[4];
      int count = 0;
      String packed = "";
      int packedLength = ""
          .length();
      // The first chunk length is a tab character, value 9; every later chunk length is read from
      // the character stored right after the previous chunk.
      char chunkLength = '\t';
      // Starts at -1 because each pass first increments position, which steps over the length
      // character that ends the previous chunk.
      int position = -1;
      // seed is combined with a per-index mask for every character; the second packed string uses
      // its own seed, 78.
      int seed = 6;
      boolean lastPart = false;
      while (true) {
        position++;
        char[] chars = packed.substring(position, position + chunkLength).toCharArray();
        int index = 0;
        // A chunk shorter than two characters is still decoded once.
        do {
          int mask;
          // The mask cycles with period seven over the character index, so index 7 reuses the
          // index-0 mask.
          switch (index % 7) {
            case 0:
              mask = 49;
              break;
            case 1:
              mask = 24;
              break;
            case 2:
              mask = 95;
              break;
            case 3:
              mask = 37;
              break;
            case 4:
              mask = 96;
              break;
            case 5:
              mask = 62;
              break;
            default:
              mask = 47;
              break;
          }
          // Each character is XORed with seed ^ mask; for example, index 0 with seed 6 uses 6 ^ 49
          // = 55.
          chars[index] = (char) (chars[index] ^ (seed ^ mask));
          index++;
        } while (index < chars.length);
        // decoded has room for four chunks in total across both packed strings, and count indexes
        // it in the order the chunks are read.
        decoded[count++] = new String(chars).intern();
        position += chunkLength;
        // A length character remains, so the next chunk length is read from it and decoding
        // continues in the same packed string.
        if (position < packedLength) {
          chunkLength = packed.charAt(position);
          continue;
        }
        // The second packed string has been consumed, so unpacking stops; otherwise the state is
        // reset for that second string.
        if (lastPart) {
          break;
        }
        packed = "";
        packedLength = ""
            .length();
        chunkLength = '\u0018';
        position = -1;
        seed = 78;
        lastPart = true;
      }
      encryptedStrings = decoded;
      decryptedStrings = new String[4];
      // Arguments 1, 2 and 3 select modulus, generator and extraConstant through one reflective
      // handle, and the three loads run in that order.
      Object[] modulusArguments = ReflectiveCalls.args(1L);
      Method modulusMethod = ReflectiveCalls.method(6255232172638367949L, lookupKey);
      BigInteger modulusValue;
      try {
        modulusValue = (BigInteger) modulusMethod.invoke(null, modulusArguments);
      } catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper, so the caller sees the exception the target method
        // threw.
        throw e.getTargetException();
      }
      modulus = modulusValue;
      Object[] generatorArguments = ReflectiveCalls.args(2L);
      Method generatorMethod = ReflectiveCalls.method(6255232172638367949L, lookupKey);
      BigInteger generatorValue;
      try {
        generatorValue = (BigInteger) generatorMethod.invoke(null, generatorArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      generator = generatorValue;
      Object[] extraArguments = ReflectiveCalls.args(3L);
      Method extraMethod = ReflectiveCalls.method(6255232172638367949L, lookupKey);
      BigInteger extraValue;
      try {
        extraValue = (BigInteger) extraMethod.invoke(null, extraArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      extraConstant = extraValue;
    } catch (Throwable e) {
      // Any failure, checked or not, leaves the initializer unchanged; the JVM reports a non-Error
      // throwable from a static initializer as an ExceptionInInitializerError.
      throw rethrow(e);
    }
  }

  /**
   * Returns a CheckResult for peerPublicKey after up to exponentBitLength rounds that each use a
   * witness drawn from random. jobId selects every reflective handle and steers the labeled
   * branches: with jobId positive and the control flag clear, the main path below runs. Validation
   * failures surface as IllegalArgumentException, and reflective failures rethrow their underlying
   * cause.
   */
  public static CheckResult derive(BigInteger peerPublicKey, long jobId, SecureRandom random, int exponentBitLength)
      throws Throwable {
    // validationKey goes only to the first reflective check, and rangeKey only to each witness
    // draw; both are jobId XORed with fixed constants.
    long validationKey = jobId ^ 0x13b1b0b835afL;
    long rangeKey = jobId ^ 0x730447c46afbL;
    // Read once; the flag and the sign of jobId decide which labeled block each later break
    // leaves.
    boolean flag = CheckResult.controlFlag();
    try {
      Object[] arguments = ReflectiveCalls.args(peerPublicKey, validationKey,
          decrypt(40238490 + (char) -28609, -40238490 + -(char) -28179, (int) jobId));
      Method method = ReflectiveCalls.method(-5330769907280627579L, jobId);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The null check on random runs after the first reflective check, so a failure there is
      // reported before a missing random source.
      if (random == null) {
        throw new IllegalArgumentException(decrypt(40238490 + (char) -28610, 40238490 + (char) -5931, (int) jobId));
      }
    } catch (IllegalArgumentException e) {
      throw unwrap(e);
    }

    BigInteger number;
    screened: {
      int value;
      parity: {
        int expected;
        compared: {
          try {
            value = exponentBitLength;
            expected = 1;
            // A negative jobId or a set flag skips the length check and compares exponentBitLength
            // directly against 1 below.
            if (jobId < 0L || flag) {
              break compared;
            }
            // exponentBitLength below 1 is rejected, because no round could then draw a witness.
            if (value < expected) {
              throw new IllegalArgumentException(decrypt(40238490 + (char) -28607, -40238490 + -(char) -20524,
                  (int) jobId));
            }
            Object[] arguments = ReflectiveCalls.noArgs();
            Method method = ReflectiveCalls.method(-5741508417545603485L, jobId);
            try {
              // value is replaced by an int that a no-argument reflective call returns on
              // peerPublicKey.
              value = (Integer) method.invoke(peerPublicKey, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            expected = flag ? 1 : 0;
            if (jobId >= 0L) {
              if (expected != 0) {
                break parity;
              }
              // On the main path expected becomes 2, so an int result of exactly 2 returns the
              // CheckResult from the no-argument factory at once.
              expected = 2;
            }
          } catch (IllegalArgumentException e) {
            throw unwrap(e);
          }
        }
        try {
          // value meets expected on a short-cut path, so the round loop is skipped.
          if (value == expected) {
            Object[] arguments = ReflectiveCalls.noArgs();
            Method method = ReflectiveCalls.method(-5330822031479710330L, jobId);
            try {
              return (CheckResult) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        try {
          number = peerPublicKey;
          // The boolean call on number receives bit 0 on the main path; a false result becomes
          // value 0.
          int bit = flag ? 1 : 0;
          if (jobId > 0L) {
            if (bit != 0) {
              break screened;
            }
            bit = 0;
          }
          Object[] arguments = ReflectiveCalls.args(bit);
          Method method = ReflectiveCalls.method(-5738200393012766714L, jobId);
          try {
            value = ((Boolean) method.invoke(number, arguments)) ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      }
      try {
        // value 0 returns a CheckResult built from a static field rather than from any computed
        // value.
        if (value == 0) {
          Object[] arguments = ReflectiveCalls.args(ReflectiveCalls.field(-5330583380759692010L, jobId).get(null));
          Method method = ReflectiveCalls.method(-5330707332280769587L, jobId);
          try {
            return (CheckResult) method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      // number stays equal to peerPublicKey for the rest of the method; it is the modulus-like
      // second argument of the two-argument calls and the argument of every divisor call below.
      number = peerPublicKey;
    }

    // bound and limit come from the same reflective method applied to peerPublicKey, differing
    // only in the static field passed as argument.
    Object[] boundArguments = ReflectiveCalls.args(ReflectiveCalls.field(-5297826422708562722L, jobId).get(null));
    Method boundMethod = ReflectiveCalls.method(-5207452131889671715L, jobId);
    BigInteger bound;
    try {
      bound = (BigInteger) boundMethod.invoke(peerPublicKey, boundArguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    Object[] limitArguments = ReflectiveCalls.args(ReflectiveCalls.field(-5330583380759692010L, jobId).get(null));
    Method limitMethod = ReflectiveCalls.method(-5207452131889671715L, jobId);
    BigInteger limit;
    try {
      limit = (BigInteger) limitMethod.invoke(peerPublicKey, limitArguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    Object[] shiftArguments = ReflectiveCalls.noArgs();
    // shift is an int derived from bound; it also caps the inner stepping loop, which runs while
    // step is below shift.
    Method shiftMethod = ReflectiveCalls.method(-5297907566902071597L, jobId);
    int shift;
    try {
      shift = (Integer) shiftMethod.invoke(bound, shiftArguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    Object[] oddArguments = ReflectiveCalls.args(shift);
    Method oddMethod = ReflectiveCalls.method(-5741426176378013889L, jobId);
    BigInteger oddPart;
    try {
      // oddPart is derived from bound and shift, and becomes the exponent in the first
      // two-argument call of each round.
      oddPart = (BigInteger) oddMethod.invoke(bound, oddArguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    // Counts rounds that passed; it is incremented only when a round exits through the passed
    // block.
    int round = 0;

    rounds:
    while (true) {
      Object drawn = null;
      int done;
      // While round is below exponentBitLength a fresh witness is drawn; once the count is
      // reached, done is set so the exhaustion result is returned.
      if (round < exponentBitLength) {
        // The draw receives a static field and limit as its range, together with rangeKey and
        // random.
        Object[] arguments = ReflectiveCalls.args(ReflectiveCalls.field(-5330583380759692010L, jobId).get(null),
            limit, rangeKey, random);
        Method method = ReflectiveCalls.method(-5207524388528598018L, jobId);
        try {
          drawn = method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        done = 0;
      } else {
        done = 1;
      }
      while (true) {
        // Every round has passed; with jobId positive this returns the CheckResult from the
        // no-argument factory.
        if (done != 0) {
          Object[] arguments = ReflectiveCalls.noArgs();
          Method method = ReflectiveCalls.method(-5330822031479710330L, jobId);
          try {
            drawn = (CheckResult) method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (jobId > 0L) {
            return (CheckResult) drawn;
          }
          done = 0;
          continue;
        }
        BigInteger witness = (BigInteger) drawn;
        Object[] divisorArguments = ReflectiveCalls.args(number);
        // divisor is a value computed from the witness with number as argument, and is checked
        // before any exponent work.
        Method divisorMethod = ReflectiveCalls.method(-5297703673633730526L, jobId);
        BigInteger divisor;
        try {
          divisor = (BigInteger) divisorMethod.invoke(witness, divisorArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BigInteger power;
        powered: {
          BigInteger exponent;
          raised: {
            witnessed: {
              try {
                power = divisor;
                if (jobId < 0L) {
                  break powered;
                }
                exponent = (BigInteger) ReflectiveCalls.field(-5297826422708562722L, jobId).get(null);
                if (flag) {
                  break raised;
                }
                Object[] arguments = ReflectiveCalls.args(exponent);
                Method method = ReflectiveCalls.method(-5738382001813030005L, jobId);
                int comparison;
                try {
                  // comparison holds the int result of comparing power (currently divisor) against
                  // the static field.
                  comparison = (Integer) method.invoke(power, arguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // A comparison result above zero skips exponent work: the round ends by returning
                // a CheckResult wrapping divisor.
                if (comparison <= 0) {
                  break witnessed;
                }
              } catch (IllegalArgumentException e) {
                throw unwrap(e);
              }
              try {
                Object[] arguments = ReflectiveCalls.args(divisor);
                Method method = ReflectiveCalls.method(-5330707332280769587L, jobId);
                try {
                  return (CheckResult) method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalArgumentException e) {
                throw unwrap(e);
              }
            }
            // The normal path raises from the witness itself, using oddPart as the exponent.
            power = witness;
            exponent = oddPart;
          }
          Object[] arguments = ReflectiveCalls.args(exponent, number);
          Method method = ReflectiveCalls.method(-5741336845109611812L, jobId);
          try {
            // power is the result of the two-argument call with exponent and number, applied to
            // the value chosen above.
            power = (BigInteger) method.invoke(power, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        BigInteger current = power;
        int proceed;
        settled: {
          advanced: {
            passed: {
              try {
                proceed = flag ? 1 : 0;
                if (jobId < 0L) {
                  break settled;
                }
                if (proceed != 0) {
                  break advanced;
                }
                // The first boolean test compares current with the static field; a true result
                // counts the round as passed without any stepping.
                Object[] arguments = ReflectiveCalls.args(ReflectiveCalls.field(-5297826422708562722L, jobId).get(null));
                Method method = ReflectiveCalls.method(-5738495638046125054L, jobId);
                boolean equal;
                try {
                  equal = (Boolean) method.invoke(current, arguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (equal) {
                  break passed;
                }
              } catch (IllegalArgumentException e) {
                throw unwrap(e);
              }
              int state;
              lastChecked: {
                try {
                  // A true result from the same boolean test against bound also passes the round
                  // immediately on the main path.
                  Object[] arguments = ReflectiveCalls.args(bound);
                  Method method = ReflectiveCalls.method(-5738495638046125054L, jobId);
                  try {
                    state = ((Boolean) method.invoke(current, arguments)) ? 1 : 0;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (flag) {
                    break lastChecked;
                  }
                  if (state != 0 && jobId >= 0L) {
                    break passed;
                  }
                } catch (IllegalArgumentException e) {
                  throw unwrap(e);
                }
                state = 0;
              }
              // matched records whether any step reached bound; previous holds the value before
              // the latest step, for use in the final difference.
              int matched = state;
              BigInteger previous = current;
              int step = 1;
              while (true) {
                int finished;
                // Each step replaces current with the two-argument call using the static field and
                // number; after shift - 1 steps finished becomes 1.
                if (step < shift) {
                  Object[] arguments = ReflectiveCalls.args(ReflectiveCalls.field(-5330583380759692010L, jobId).get(null),
                      number);
                  Method method = ReflectiveCalls.method(-5741336845109611812L, jobId);
                  try {
                    current = (BigInteger) method.invoke(current, arguments);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  finished = 0;
                } else {
                  finished = 1;
                }
                while (true) {
                  int verdict;
                  int flagState;
                  reviewed: {
                    reused: {
                      if (finished == 0) {
                        stepped: {
                          BigInteger kept;
                          stored: {
                            evaluated: {
                              try {
                                Object[] arguments = ReflectiveCalls.args(bound);
                                Method method = ReflectiveCalls.method(-5738495638046125054L, jobId);
                                try {
                                  // verdict is the boolean test of the new current against bound.
                                  verdict = ((Boolean) method.invoke(current, arguments)) ? 1 : 0;
                                } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                                }
                                flagState = flag ? 1 : 0;
                                if (jobId <= 0L) {
                                  break reviewed;
                                }
                                if (flagState != 0) {
                                  break reused;
                                }
                                if (flag) {
                                  break evaluated;
                                }
                              } catch (IllegalArgumentException e) {
                                throw unwrap(e);
                              }
                              marked: {
                                if (verdict == 0) {
                                  break marked;
                                }
                                // Reaching bound marks the round as matched; on the main path
                                // finished is then set and the loop continues, so the check below
                                // passes the round.
                                matched = 1;
                                int toggle;
                                try {
                                  toggle = flag ? 1 : 0;
                                  if (jobId > 0L) {
                                    if (toggle == 0) {
                                      finished = 1;
                                      continue;
                                    }
                                    toggle = ControlFlags.get() ? 1 : 0;
                                  }
                                } catch (IllegalArgumentException e) {
                                  throw unwrap(e);
                                }
                                // This write to the shared ControlFlags state is reached only off
                                // the main path, since the main path continues just before it.
                                ControlFlags.set(toggle != 0);
                              }
                              try {
                                if (jobId >= 0L) {
                                  kept = current;
                                  // On the main path verdict is recomputed as the boolean test of
                                  // current against the static field, and evaluation moves on.
                                  if (!flag) {
                                    Object[] arguments = ReflectiveCalls.args(
                                        ReflectiveCalls.field(-5297826422708562722L, jobId).get(null));
                                    Method method = ReflectiveCalls.method(-5738495638046125054L, jobId);
                                    try {
                                      verdict = ((Boolean) method.invoke(kept, arguments)) ? 1 : 0;
                                      break evaluated;
                                    } catch (InvocationTargetException e) {
                                      throw e.getTargetException();
                                    }
                                  }
                                  break stored;
                                }
                                break stepped;
                              } catch (IllegalArgumentException e) {
                                throw unwrap(e);
                              }
                            }
                            // current tested true against the static field, so stepping stops and
                            // the result is decided below from matched and a fresh test.
                            if (verdict != 0) {
                              finished = 1;
                              continue;
                            }
                            kept = current;
                          }
                          // The step did not settle anything: previous advances to current, step
                          // grows, and the outer step loop runs again.
                          previous = kept;
                          step++;
                        }
                        if (flag) {
                          finished = 1;
                          continue;
                        }
                        break;
                      }
                      if (jobId < 0L) {
                        finished = 0;
                        continue;
                      }
                      verdict = matched;
                    }
                    flagState = flag ? 1 : 0;
                  }
                  checked: {
                    rechecked: {
                      if (jobId < 0L) {
                        break checked;
                      }
                      if (flagState != 0) {
                        break rechecked;
                      }
                      // matched is set, so the round passes; otherwise current is tested once more
                      // against the static field.
                      if (verdict != 0) {
                        break passed;
                      }
                      try {
                        Object[] arguments = ReflectiveCalls.args(ReflectiveCalls.field(-5297826422708562722L, jobId).get(null));
                        Method method = ReflectiveCalls.method(-5738495638046125054L, jobId);
                        try {
                          verdict = ((Boolean) method.invoke(current, arguments)) ? 1 : 0;
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      } catch (IllegalArgumentException e) {
                        throw unwrap(e);
                      }
                    }
                    flagState = flag ? 1 : 0;
                  }
                  Object outcome;
                  resolved: {
                    wrapped: {
                      compared: {
                        squared: {
                          if (flagState != 0) {
                            break compared;
                          }
                          // A true verdict keeps previous as the last value before current and
                          // goes straight to the difference computation.
                          if (verdict != 0) {
                            break squared;
                          }
                          // Otherwise one more two-argument step is taken; if the squared value
                          // fails the test, previous becomes that value instead.
                          previous = current;
                          Object[] squareArguments = ReflectiveCalls.args(
                              ReflectiveCalls.field(-5330583380759692010L, jobId).get(null), number);
                          Method squareMethod = ReflectiveCalls.method(-5741336845109611812L, jobId);
                          BigInteger square;
                          try {
                            square = (BigInteger) squareMethod.invoke(current, squareArguments);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          try {
                            Object[] arguments = ReflectiveCalls.args(ReflectiveCalls.field(-5297826422708562722L, jobId).get(null));
                            Method method = ReflectiveCalls.method(-5738495638046125054L, jobId);
                            try {
                              verdict = ((Boolean) method.invoke(square, arguments)) ? 1 : 0;
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            if (flag) {
                              break compared;
                            }
                            if (verdict == 0) {
                              previous = square;
                            }
                          } catch (IllegalArgumentException e) {
                            throw unwrap(e);
                          }
                        }
                        Object[] differenceArguments = ReflectiveCalls.args(
                            ReflectiveCalls.field(-5297826422708562722L, jobId).get(null));
                        Method differenceMethod = ReflectiveCalls.method(-5207452131889671715L, jobId);
                        Object difference;
                        try {
                          // The final difference is computed from previous with the static field,
                          // and divisor is then recomputed from that difference and number.
                          difference = differenceMethod.invoke(previous, differenceArguments);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] factorArguments = ReflectiveCalls.args(number);
                        Method factorMethod = ReflectiveCalls.method(-5297703673633730526L, jobId);
                        try {
                          divisor = (BigInteger) factorMethod.invoke(difference, factorArguments);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        try {
                          outcome = divisor;
                          if (jobId <= 0L) {
                            break resolved;
                          }
                          if (flag) {
                            break wrapped;
                          }
                          Object[] arguments = ReflectiveCalls.args(ReflectiveCalls.field(-5297826422708562722L, jobId).get(null));
                          Method method = ReflectiveCalls.method(-5738382001813030005L, jobId);
                          try {
                            // On the main path verdict now holds the result of comparing the new
                            // divisor with the static field.
                            verdict = (Integer) method.invoke(outcome, arguments);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                        } catch (IllegalArgumentException e) {
                          throw unwrap(e);
                        }
                      }
                      // A comparison result of zero or below returns the CheckResult from a
                      // separate no-argument factory.
                      if (verdict <= 0) {
                        Object[] arguments = ReflectiveCalls.noArgs();
                        Method method = ReflectiveCalls.method(-5297758423518151726L, jobId);
                        try {
                          return (CheckResult) method.invoke(null, arguments);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      }
                      outcome = divisor;
                    }
                    // Otherwise the result wraps divisor through the same one-argument factory
                    // used for the early returns above.
                    Object[] arguments = ReflectiveCalls.args(outcome);
                    Method method = ReflectiveCalls.method(-5330707332280769587L, jobId);
                    try {
                      outcome = method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  return (CheckResult) outcome;
                }
              }
            }
            round++;
          }
          proceed = flag ? 1 : 0;
        }
        if (proceed == 0) {
          continue rounds;
        }
        done = 1;
      }
    }
  }

  /**
   * Throws IllegalArgumentException with message plus a decoded suffix unless publicData passes
   * two reflective int checks. On the path with upperBound positive and the flag clear, a null
   * publicData is rejected, the first int must be at least 1 and the second at least 2. upperBound
   * also serves as the lookup key for both reflective handles.
   */
  private static void requireValid(BigInteger publicData, long upperBound, String message) throws Throwable {
    boolean flag = CheckResult.controlFlag();
    rejected: {
      Object value;
      measured: {
        value = publicData;
        if (upperBound <= 0L) {
          break measured;
        }
        if (!flag) {
          // A null publicData is rejected before any reflective call on it.
          if (value == null) {
            break rejected;
          }
          value = publicData;
        }
        Object[] arguments = ReflectiveCalls.noArgs();
        Method method = ReflectiveCalls.method(-9013324278101882151L, upperBound);
        try {
          value = method.invoke(value, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      int size = (Integer) value;
      int minimum = 1;
      limited: {
        if (upperBound <= 0L || flag) {
          break limited;
        }
        // The first int result must be at least 1; minimum then rises to 2 for the second result.
        if (size < minimum) {
          break rejected;
        }
        Object[] arguments = ReflectiveCalls.noArgs();
        Method method = ReflectiveCalls.method(-8791867383569497140L, upperBound);
        try {
          size = (Integer) method.invoke(publicData, arguments);
          minimum = 2;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (size < minimum) {
        break rejected;
      }
      return;
    }
    // The message passed in is prefixed to a suffix that decrypt decodes with upperBound as its
    // third argument.
    throw new IllegalArgumentException(message + decrypt(-1294054110 - -27475, 1294054110 - (char) -20294, (int) upperBound));
  }

  /**
   * Returns its argument unchanged, so the catch blocks that use it rethrow the original
   * exception.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  // Decodes a packed string on first use and caches it.
  private static String decrypt(int mask, int key, int dingo) {
    int slot = (mask ^ dingo ^ 0x3ee3) & 0xffff;
    // Decoding happens at most once per slot on a single thread; later calls return the cached
    // interned string.
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 125; break;
        case 1: offset = 243; break;
        case 2: offset = 40; break;
        case 3: offset = 132; break;
        case 4: offset = 187; break;
        case 5: offset = 77; break;
        case 6: offset = 145; break;
        case 7: offset = 223; break;
        case 8: offset = 16; break;
        case 9: offset = 182; break;
        case 10: offset = 188; break;
        case 11: offset = 151; break;
        case 12: offset = 110; break;
        case 13: offset = 167; break;
        case 14: offset = 121; break;
        case 15: offset = 56; break;
        case 16: offset = 68; break;
        case 17: offset = 208; break;
        case 18: offset = 120; break;
        case 19: offset = 175; break;
        case 20: offset = 203; break;
        case 21: offset = 149; break;
        case 22: offset = 20; break;
        case 23: offset = 114; break;
        case 24: offset = 12; break;
        case 25: offset = 98; break;
        case 26: offset = 235; break;
        case 27: offset = 139; break;
        case 28: offset = 67; break;
        case 29: offset = 140; break;
        case 30: offset = 225; break;
        case 31: offset = 181; break;
        case 32: offset = 200; break;
        case 33: offset = 198; break;
        case 34: offset = 158; break;
        case 35: offset = 38; break;
        case 36: offset = 172; break;
        case 37: offset = 221; break;
        case 38: offset = 160; break;
        case 39: offset = 213; break;
        case 40: offset = 238; break;
        case 41: offset = 244; break;
        case 42: offset = 137; break;
        case 43: offset = 41; break;
        case 44: offset = 85; break;
        case 45: offset = 189; break;
        case 46: offset = 43; break;
        case 47: offset = 101; break;
        case 48: offset = 71; break;
        case 49: offset = 171; break;
        case 50: offset = 2; break;
        case 51: offset = 8; break;
        case 52: offset = 153; break;
        case 53: offset = 170; break;
        case 54: offset = 212; break;
        case 55: offset = 123; break;
        case 56: offset = 7; break;
        case 57: offset = 4; break;
        case 58: offset = 210; break;
        case 59: offset = 240; break;
        case 60: offset = 248; break;
        case 61: offset = 251; break;
        case 62: offset = 51; break;
        case 63: offset = 165; break;
        case 64: offset = 247; break;
        case 65: offset = 81; break;
        case 66: offset = 69; break;
        case 67: offset = 147; break;
        case 68: offset = 157; break;
        case 69: offset = 184; break;
        case 70: offset = 194; break;
        case 71: offset = 232; break;
        case 72: offset = 78; break;
        case 73: offset = 116; break;
        case 74: offset = 29; break;
        case 75: offset = 164; break;
        case 76: offset = 96; break;
        case 77: offset = 1; break;
        case 78: offset = 150; break;
        case 79: offset = 156; break;
        case 80: offset = 107; break;
        case 81: offset = 0; break;
        case 82: offset = 162; break;
        case 83: offset = 54; break;
        case 84: offset = 3; break;
        case 85: offset = 227; break;
        case 86: offset = 22; break;
        case 87: offset = 103; break;
        case 88: offset = 142; break;
        case 89: offset = 152; break;
        case 90: offset = 222; break;
        case 91: offset = 128; break;
        case 92: offset = 57; break;
        case 93: offset = 119; break;
        case 94: offset = 217; break;
        case 95: offset = 174; break;
        case 96: offset = 144; break;
        case 97: offset = 205; break;
        case 98: offset = 108; break;
        case 99: offset = 138; break;
        case 100: offset = 83; break;
        case 101: offset = 115; break;
        case 102: offset = 143; break;
        case 103: offset = 185; break;
        case 104: offset = 18; break;
        case 105: offset = 133; break;
        case 106: offset = 36; break;
        case 107: offset = 179; break;
        case 108: offset = 254; break;
        case 109: offset = 47; break;
        case 110: offset = 163; break;
        case 111: offset = 211; break;
        case 112: offset = 169; break;
        case 113: offset = 79; break;
        case 114: offset = 91; break;
        case 115: offset = 246; break;
        case 116: offset = 178; break;
        case 117: offset = 34; break;
        case 118: offset = 44; break;
        case 119: offset = 220; break;
        case 120: offset = 75; break;
        case 121: offset = 93; break;
        case 122: offset = 233; break;
        case 123: offset = 195; break;
        case 124: offset = 46; break;
        case 125: offset = 154; break;
        case 126: offset = 230; break;
        case 127: offset = 21; break;
        case 128: offset = 60; break;
        case 129: offset = 45; break;
        case 130: offset = 52; break;
        case 131: offset = 131; break;
        case 132: offset = 127; break;
        case 133: offset = 90; break;
        case 134: offset = 88; break;
        case 135: offset = 9; break;
        case 136: offset = 159; break;
        case 137: offset = 6; break;
        case 138: offset = 146; break;
        case 139: offset = 253; break;
        case 140: offset = 31; break;
        case 141: offset = 70; break;
        case 142: offset = 124; break;
        case 143: offset = 214; break;
        case 144: offset = 5; break;
        case 145: offset = 231; break;
        case 146: offset = 39; break;
        case 147: offset = 82; break;
        case 148: offset = 49; break;
        case 149: offset = 100; break;
        case 150: offset = 197; break;
        case 151: offset = 73; break;
        case 152: offset = 99; break;
        case 153: offset = 237; break;
        case 154: offset = 226; break;
        case 155: offset = 113; break;
        case 156: offset = 245; break;
        case 157: offset = 42; break;
        case 158: offset = 229; break;
        case 159: offset = 109; break;
        case 160: offset = 35; break;
        case 161: offset = 84; break;
        case 162: offset = 55; break;
        case 163: offset = 32; break;
        case 164: offset = 219; break;
        case 165: offset = 106; break;
        case 166: offset = 173; break;
        case 167: offset = 196; break;
        case 168: offset = 192; break;
        case 169: offset = 177; break;
        case 170: offset = 201; break;
        case 171: offset = 86; break;
        case 172: offset = 37; break;
        case 173: offset = 155; break;
        case 174: offset = 61; break;
        case 175: offset = 215; break;
        case 176: offset = 53; break;
        case 177: offset = 134; break;
        case 178: offset = 14; break;
        case 179: offset = 24; break;
        case 180: offset = 87; break;
        case 181: offset = 180; break;
        case 182: offset = 129; break;
        case 183: offset = 25; break;
        case 184: offset = 59; break;
        case 185: offset = 216; break;
        case 186: offset = 28; break;
        case 187: offset = 58; break;
        case 188: offset = 148; break;
        case 189: offset = 94; break;
        case 190: offset = 218; break;
        case 191: offset = 252; break;
        case 192: offset = 135; break;
        case 193: offset = 76; break;
        case 194: offset = 130; break;
        case 195: offset = 62; break;
        case 196: offset = 191; break;
        case 197: offset = 117; break;
        case 198: offset = 102; break;
        case 199: offset = 236; break;
        case 200: offset = 95; break;
        case 201: offset = 74; break;
        case 202: offset = 168; break;
        case 203: offset = 126; break;
        case 204: offset = 166; break;
        case 205: offset = 104; break;
        case 206: offset = 190; break;
        case 207: offset = 206; break;
        case 208: offset = 19; break;
        case 209: offset = 105; break;
        case 210: offset = 199; break;
        case 211: offset = 92; break;
        case 212: offset = 186; break;
        case 213: offset = 13; break;
        case 214: offset = 209; break;
        case 215: offset = 239; break;
        case 216: offset = 202; break;
        case 217: offset = 64; break;
        case 218: offset = 118; break;
        case 219: offset = 161; break;
        case 220: offset = 66; break;
        case 221: offset = 249; break;
        case 222: offset = 228; break;
        case 223: offset = 224; break;
        case 224: offset = 193; break;
        case 225: offset = 65; break;
        case 226: offset = 50; break;
        case 227: offset = 136; break;
        case 228: offset = 27; break;
        case 229: offset = 15; break;
        case 230: offset = 26; break;
        case 231: offset = 97; break;
        case 232: offset = 183; break;
        case 233: offset = 48; break;
        case 234: offset = 176; break;
        case 235: offset = 122; break;
        case 236: offset = 89; break;
        case 237: offset = 17; break;
        case 238: offset = 207; break;
        case 239: offset = 242; break;
        case 240: offset = 204; break;
        case 241: offset = 10; break;
        case 242: offset = 80; break;
        case 243: offset = 11; break;
        case 244: offset = 33; break;
        case 245: offset = 63; break;
        case 246: offset = 111; break;
        case 247: offset = 112; break;
        case 248: offset = 250; break;
        case 249: offset = 23; break;
        case 250: offset = 255; break;
        case 251: offset = 72; break;
        case 252: offset = 141; break;
        case 253: offset = 234; break;
        case 254: offset = 30; break;
        default: offset = 241; break;
      }
      int mixed = key ^ dingo;
      // Subtraction wraps into 0..255; for example, a low byte of 16 with offset 40 gives -24,
      // which becomes 232.
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd-position key starts from bits 8 to 15 of mixed, adjusted by the same offset and
      // wrapped the same way.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          // The key rotates right by three within one byte, then mixes in the decoded character;
          // for example, key 1 rotates to 32 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  /**
   * Throws thrown as whatever T is inferred to be, so checked exceptions pass through callers that
   * do not declare them. The RuntimeException return type lets callers write throw rethrow(e),
   * which satisfies the compiler's flow analysis although no value is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
