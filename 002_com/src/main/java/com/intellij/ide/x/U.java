package com.intellij.ide.x;

import kotlinx.coroutines.Deferred;

/**
 * Base of the licensing service: its handlers, product context, backend and connection. {@link #f()} is plain state
 * with its default value. The service is the session models' {@link com.intellij.ide.remote.AccountToken} and the
 * registry the client session casts to {@link com.intellij.ide.licensing.xI}.
 */
public abstract class U extends com.intellij.ide.remote.AccountToken implements com.intellij.ide.licensing.xI {
  private static boolean f;

  public static boolean f() {
    return f;
  }

  public abstract Iterable x(int keyHigh, char keyMid, char keyLow);

  public abstract boolean k(int keyHigh, char keyMid, char keyLow);

  public abstract void x(String primary, String secondary, long key, X target);

  public abstract void x(a source, long key);

  public abstract G x_5(int keyHigh, char keyMid, char keyLow);

  public abstract e x_4(long key);

  public abstract String x_6(long key);

  public abstract Y x_8(long key);

  public abstract Deferred x_9(long key);
}
