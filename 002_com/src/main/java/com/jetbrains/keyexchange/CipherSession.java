package com.jetbrains.keyexchange;

import com.intellij.account.core.error.InvocationFailure;
import com.intellij.ide.account.AccountToken;
import com.jetbrains.codeWithMe.model.MethodInvoker;
import com.jetbrains.internal.core.impl.remote.protocol.AbstractRemoteObject;
import com.jetbrains.internal.core.impl.remote.protocol.Channel;
import com.jetbrains.internal.core.impl.remote.protocol.Envelope;
import com.jetbrains.internal.core.impl.remote.protocol.KeyPart;
import com.jetbrains.internal.core.impl.remote.protocol.MessageBuilder;
import com.jetbrains.internal.core.impl.remote.security.crypto.CipherSpec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class CipherSession extends AbstractRemoteObject implements Encodable {
   private static final BigInteger modulus;
   // The instance fields are read reflectively by encode.
   private RemoteSessionFactory pending;
   private CipherSpec cipherSpec;
   private RemoteKeyHandle handle;
   private BigInteger publicKey;
   private BigInteger privateKey;
   private byte[] seed;

   // Writes the session's key material into a message and wraps it in an envelope.
   @Override
   public Channel encode(long key) {
      try {
         // Each value the builder uses gets its own key, formed by XOR with the incoming key, so
         // changing the incoming key changes them all.
         long builderKey = key ^ 0x92f05fffbbL;
         long partKey = key ^ 0x7962f64fcab3L;
         // Splits the part key into three fields: bits 32-63 are the id, bits 16-31 the high char
         // and bits 0-15 the low char. For example, 0x0000000A00010002 gives id 10, high 1 and low
         // 2.
         int partId = (int) (partKey >>> 32);
         int partHigh = (int) (partKey << 32 >>> 48);
         int partLow = (int) (partKey << 48 >>> 48);
         long addKey = key ^ 0x287264ad91e7L;
         int addId = (int) (addKey >>> 32);
         int addHigh = (int) (addKey << 32 >>> 48);
         int addLow = (int) (addKey << 48 >>> 48);
         long stubKey = key ^ 0x22413ed83372L;
         long envelopeKey = key ^ 0x194ff8d425d6L;
         MessageBuilder builder = new MessageBuilder(6, builderKey);
         int depth = BigIntegerCodec.getDepth();
         // The first entry wraps the static modulus. The order of the adds below sets the order of
         // entries in the message.
         Object[] args = MethodInvoker.args(addId, (char) addHigh, (char) addLow,
               new KeyPart(partId, (char) partHigh, (BigInteger) MethodInvoker.field(-4927112337617883950L, key).get(null),
               (char) partLow));
         Method add = MethodInvoker.method(-4927215510748786794L, key);
         try {
            add.invoke(builder, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         args = MethodInvoker.args(addId, (char) addHigh, (char) addLow, MethodInvoker.field(-4927031533195552541L, key).get(this));
         add = MethodInvoker.method(-4927215510748786794L, key);
         try {
            add.invoke(builder, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The stub combines the cipher spec with the seed under its own derived key.
         args = MethodInvoker.args(addId, (char) addHigh, (char) addLow,
               new RemoteStub((CipherSpec) MethodInvoker.field(-4926981262989632060L, key).get(this), stubKey,
               (byte[]) MethodInvoker.field(-4927478643211200009L, key).get(this)));
         add = MethodInvoker.method(-4927215510748786794L, key);
         try {
            add.invoke(builder, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         args = MethodInvoker.args(addId, (char) addHigh, (char) addLow, MethodInvoker.field(-4927428610852558648L, key).get(this));
         add = MethodInvoker.method(-4927215510748786794L, key);
         try {
            add.invoke(builder, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         KeyPart part = new KeyPart(partId, (char) partHigh,
               (BigInteger) MethodInvoker.field(-4927297832651088630L, key).get(this), (char) partLow);
         // At depth 0, the first key part is added. If the second BigInteger field is null, the
         // block exits and nothing more is added. Otherwise that value replaces the part and is
         // added at line 213. At a non-zero depth, only the first part is added.
         appendKeys: {
            if (depth == 0) {
               try {
                  args = MethodInvoker.args(addId, (char) addHigh, (char) addLow, part);
                  add = MethodInvoker.method(-4927215510748786794L, key);
                  try {
                     add.invoke(builder, args);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if ((BigInteger) MethodInvoker.field(-4927223650877972737L, key).get(this) == null) {
                     break appendKeys;
                  }
                  part = new KeyPart(partId, (char) partHigh,
                        (BigInteger) MethodInvoker.field(-4927223650877972737L, key).get(this), (char) partLow);
               } catch (InvocationFailure failure) {
                  throw unwrap(failure);
               }
            }
            args = MethodInvoker.args(addId, (char) addHigh, (char) addLow, part);
            add = MethodInvoker.method(-4927215510748786794L, key);
            try {
               add.invoke(builder, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         Envelope envelope;
         int flag;
         try {
            envelope = new Envelope(envelopeKey, builder);
            flag = depth;
            // A positive key at depth 0 returns without touching AccountToken. A positive key at a
            // non-zero depth re-applies the current enabled state. A non-positive key enables
            // AccountToken exactly when depth is non-zero.
            if (key > 0L) {
               if (flag == 0) {
                  return envelope;
               }
               flag = AccountToken.isEnabled() ? 1 : 0;
            }
         } catch (InvocationFailure failure) {
            throw unwrap(failure);
         }
         AccountToken.setEnabled(flag != 0);
         return envelope;
      } catch (Throwable thrown) {
         // All failures, including checked ones from reflective calls, leave encode unwrapped.
         throw rethrow(thrown);
      }
   }

   private static InvocationFailure unwrap(InvocationFailure failure) {
      return failure;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      try {
         BigInteger value;
         try {
            // Computed once when the class loads. Any failure here aborts class initialization, so
            // the class cannot be used afterwards.
            value = (BigInteger)MethodInvoker.method(-5988259837035836697L, 117925925335038L).invoke((Object)null, MethodInvoker.args(1L));
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         modulus = value;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
