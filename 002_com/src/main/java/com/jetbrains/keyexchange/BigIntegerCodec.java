package com.jetbrains.keyexchange;

import com.intellij.account.core.error.InvocationFailure;
import com.jetbrains.codeWithMe.model.MethodInvoker;
import com.jetbrains.internal.core.impl.remote.security.crypto.Handle;

import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;

public class BigIntegerCodec {
   private static int depth;

   // Bit count reported by the handle, rounded up to whole bytes.
   public int byteLength(long key, Handle handle) throws Throwable {
      try {
         // Rounds up to whole bytes: 9 bits gives (9 + 7) / 8 = 2 bytes, and 16 bits gives 2
         // bytes.
         return ((Integer)MethodInvoker.method(-358085267360917798L, key).invoke(handle, MethodInvoker.noArgs()) + 7) / 8;
      } catch (InvocationTargetException e) {
         throw e.getTargetException();
      }
   }

   // Cuts the value's bytes down to, or left-pads them up to, the requested size.
   public byte[] toFixedBytes(long key, BigInteger value, int size) throws Throwable {
      int check = checkDepth();
      byte[] bytes;
      try {
         bytes = (byte[])MethodInvoker.method(8917681580335614745L, key).invoke(value, MethodInvoker.noArgs());
      } catch (InvocationTargetException e) {
         throw e.getTargetException();
      }

      try {
         // Truncation happens only while checkDepth is non-zero, that is while depth is 0. It
         // keeps the trailing, low-order bytes, so 33 bytes cut to 32 drops the leading byte.
         if (check != 0 && size < bytes.length) {
            byte[] truncated = new byte[size];
            try {
               MethodInvoker.method(8891672552654116770L, key).invoke((Object)null, MethodInvoker.args(bytes, bytes.length - truncated.length, truncated, 0, truncated.length));
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            return truncated;
         }
      } catch (InvocationFailure failure) {
         throw unwrap(failure);
      }

      try {
         // Padding copies the bytes to the right end of the new array, so the leading bytes stay
         // zero and the value is unchanged.
         if (size > (check != 0 && key < 0L ? check : bytes.length)) {
            byte[] padded = new byte[size];
            try {
               MethodInvoker.method(8891672552654116770L, key).invoke((Object)null, MethodInvoker.args(bytes, 0, padded, padded.length - bytes.length, bytes.length));
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            return padded;
         }
      } catch (InvocationFailure failure) {
         throw unwrap(failure);
      }

      // Reached when neither branch applies, for example when size already equals the byte count.
      // The array is then returned as produced.
      return bytes;
   }

   public static void setDepth(int value) {
      depth = value;
   }

   public static int getDepth() {
      return depth;
   }

   public static int checkDepth() {
      try {
         // Yields 104 while depth is 0 and 0 otherwise, so callers treat a non-zero result as
         // "depth unset".
         return getDepth() == 0 ? 104 : 0;
      } catch (InvocationFailure failure) {
         throw unwrap(failure);
      }
   }

   private static InvocationFailure unwrap(InvocationFailure failure) {
      return failure;
   }

   static {
      // depth starts at 0, so checkDepth gives 104 and this branch is skipped. depth changes only
      // through setDepth.
      if (checkDepth() == 0) {
         setDepth(14);
      }

   }
}
