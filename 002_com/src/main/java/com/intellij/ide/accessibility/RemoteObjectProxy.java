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
  public void release(long l) {
    endpoint.x_4(l);
  }

  @Override
  public @NotNull CompletableFuture<List<RemoteMessage>> fetchOptions(long l) {
    return endpoint.x_3(l);
  }

  @Override
  public ConsentFlags getSession(long l) {
    return (ConsentFlags)endpoint.x(l);
  }

  @Override
  public void addStateListener(long l, DeferredAction r) {
    endpoint.x(l, r);
  }

  @Override
  public void removeListener(long l, DeferredAction r) {
    endpoint.l(l, r);
  }

  @Override
  public void addStatusListener(long l, Callback callback) {
    endpoint.l(l, callback);
  }

  @Override
  public void removeCallback(long l, Callback callback) {
    endpoint.k(l, callback);
  }

  @Override
  public void selectOption(long l, RemoteMessage message) {
    endpoint.x(l, message);
  }

  @Override
  public void refresh(boolean b, @Nullable long l, @Nullable String string) {
    endpoint.x(b, l, string);
  }

  @Override
  public @NotNull AccountSession createContext(int apiVersion, char client, char version) {
    return (AccountSession)endpoint.x(apiVersion, client, version);
  }
}
