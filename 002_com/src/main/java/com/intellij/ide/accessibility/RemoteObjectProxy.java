package com.intellij.ide.accessibility;

import com.intellij.ide.dialogs.AccountSession;
import com.intellij.ide.licensing.AccountSyncService;
import com.intellij.ide.licensing.ConsentRequest;
import com.intellij.ide.x.S.Q;
import com.jetbrains.cipher.RemoteMessage;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The licensing endpoint {@link Q} under the name and member names the sign-in panel and the session models use.
 */
public final class RemoteObjectProxy implements RemoteEndpoint {
  private final Q endpoint;

  public RemoteObjectProxy(AccountSyncService syncService, ConsentRequest request) {
    endpoint = new Q(syncService, request);
  }

  @Override
  public void release(long key) {
    endpoint.x_4(key);
  }

  @Override
  public @NotNull CompletableFuture<List<RemoteMessage>> fetchOptions(long key) {
    return endpoint.x_3(key);
  }

  @Override
  public ConsentFlags getSession(long key) {
    return (ConsentFlags)endpoint.x(key);
  }

  @Override
  public void addStateListener(long key, DeferredAction listener) {
    endpoint.x(key, listener);
  }

  @Override
  public void removeListener(long key, DeferredAction listener) {
    endpoint.l(key, listener);
  }

  @Override
  public void addStatusListener(long key, Callback callback) {
    endpoint.l(key, callback);
  }

  @Override
  public void removeCallback(long key, Callback callback) {
    endpoint.k(key, callback);
  }

  @Override
  public void selectOption(long key, RemoteMessage message) {
    endpoint.x(key, message);
  }

  @Override
  public void refresh(boolean b, @Nullable long key, @Nullable String string) {
    endpoint.x(b, key, string);
  }

  @Override
  public @NotNull AccountSession createContext(int apiVersion, char client, char version) {
    return (AccountSession)endpoint.x(apiVersion, client, version);
  }
}
