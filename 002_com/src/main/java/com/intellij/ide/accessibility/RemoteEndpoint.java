package com.intellij.ide.accessibility;

import com.intellij.ide.dialogs.AccountSession;
import com.jetbrains.codeWithMe.model.ReflectUtil;
import com.jetbrains.cipher.RemoteMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteEndpoint {

  void release(long l);

  @NotNull CompletableFuture<List<RemoteMessage>> fetchOptions(long l);

  ConsentFlags getSession(long l);

  void addStateListener(long l, DeferredAction r);

  void removeListener(long l, DeferredAction r);

  void addStatusListener(long l, Callback callback);

  void removeCallback(long l, Callback callback);

  void selectOption(long l, RemoteMessage message);

  void refresh(boolean b, @Nullable long l, @Nullable String string);

  default void callRemote(long l, Callback callback) {
    try {
      long registerKey = l ^ 0x64cdb7366df2L;
      long callbackKey = l ^ 0x12b7a4e91823L;

      // the target methods are resolved reflectively from numeric handles
      Object[] registerArgs = ReflectUtil.args(registerKey, callback);
      Method register = ReflectUtil.findMethod(-5167920839996648204L, l);
      try {
        register.invoke(this, registerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] fetchArgs = ReflectUtil.args(callbackKey);
      Method fetch = ReflectUtil.findMethod(-5173806509439405971L, l);
      Object result;
      try {
        result = fetch.invoke(this, fetchArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] resultArgs = ReflectUtil.args(result);
      Method handle = ReflectUtil.findMethod(-5085270355245457628L, l);
      try {
        handle.invoke(callback, resultArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  AccountSession createContext(int apiVersion, char client, char version);

  // rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
