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

  void release(long key);

  @NotNull CompletableFuture<List<RemoteMessage>> fetchOptions(long key);

  ConsentFlags getSession(long key);

  void addStateListener(long key, DeferredAction listener);

  void removeListener(long key, DeferredAction listener);

  void addStatusListener(long key, Callback callback);

  void removeCallback(long key, Callback callback);

  void selectOption(long key, RemoteMessage message);

  void refresh(boolean b, @Nullable long key, @Nullable String string);

  default void callRemote(long key, Callback callback) {
    try {
      long registerKey = key ^ 0x64cdb7366df2L;
      long callbackKey = key ^ 0x12b7a4e91823L;

      // the target methods are resolved reflectively from numeric handles
      Object[] registerArgs = ReflectUtil.args(registerKey, callback);
      Method register = ReflectUtil.findMethod(-5167920839996648204L, key);
      try {
        register.invoke(this, registerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] fetchArgs = ReflectUtil.args(callbackKey);
      Method fetch = ReflectUtil.findMethod(-5173806509439405971L, key);
      Object result;
      try {
        result = fetch.invoke(this, fetchArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] resultArgs = ReflectUtil.args(result);
      Method handle = ReflectUtil.findMethod(-5085270355245457628L, key);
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
