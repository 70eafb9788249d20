package com.jetbrains.keyexchange;

import com.jetbrains.codeWithMe.model.MethodInvoker;
import com.jetbrains.internal.core.impl.remote.protocol.AbstractRemoteObject;
import com.jetbrains.internal.core.impl.remote.protocol.Channel;
import com.jetbrains.internal.core.impl.remote.protocol.FieldAccessor;

public class RemoteKeyHandle extends AbstractRemoteObject {
   // Read reflectively by encode.
   private FieldAccessor store;

   @Override
   public Channel encode(long key) {
      try {
         // The field is looked up from the key on every call, and its value is returned as the
         // Channel; any failure goes through rethrow.
         return (FieldAccessor)MethodInvoker.field(-4957312304679355345L, key).get(this);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Rethrows any throwable, checked or not, without wrapping it. The return type only lets
    * callers write "throw rethrow(...)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
