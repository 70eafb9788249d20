/*
 * Encodes two values held by this object into an Envelope. encode creates a MessageBuilder,
 * appends the value read from each of two instance fields through one reflectively found append
 * method, and wraps the builder. Every lookup seed, and the seeds of the builder and the envelope,
 * come from the encode argument.
 */
package com.jetbrains.keyexchange;

import com.jetbrains.bitvector.AbstractRemoteObject;
import com.jetbrains.bitvector.Channel;
import com.jetbrains.bitvector.Envelope;
import com.jetbrains.bitvector.MessageBuilder;
import com.jetbrains.bitvector.SharedState;
import com.jetbrains.codeWithMe.model.s;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RemoteSessionFactory extends AbstractRemoteObject implements Encodable {

  private SharedState sessionState;
  private Channel session;

  @Override
  public Channel encode(long bitPatternSeed) {
    try {
      long builderSeed = bitPatternSeed ^ 0x92f05fffbbL;
      long appendSeed = bitPatternSeed ^ 0x287264ad91e7L;
      // The append seed is passed as an int holding the high 32 bits plus two chars holding bits
      // 16 to 31 and the low 16 bits; 0x0000000100020003 would split into 1, 2 and 3.
      int appendHigh = (int) (appendSeed >>> 32);
      int appendMid = (int) (appendSeed << 32 >>> 48);
      int appendLow = (int) (appendSeed << 48 >>> 48);
      long envelopeSeed = bitPatternSeed ^ 0x194ff8d425d6L;
      MessageBuilder builder = new MessageBuilder(2, builderSeed);
      Object[] firstArgs = s.a(appendHigh, (char) appendMid, (char) appendLow, s.c(-4956860437195106044L, bitPatternSeed).get(this));
      Method firstAppend = s.d(-4927215510748786794L, bitPatternSeed);
      try {
        // The first field's value is appended before the second's, so the entries enter the
        // builder in that order.
        firstAppend.invoke(builder, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = s.a(appendHigh, (char) appendMid, (char) appendLow, s.c(-4956821076118126428L, bitPatternSeed).get(this));
      Method secondAppend = s.d(-4927215510748786794L, bitPatternSeed);
      try {
        secondAppend.invoke(builder, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new Envelope(envelopeSeed, builder);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
