package com.intellij.ide.accessibility;

import com.intellij.ide.dialogs.AccountSession;
import com.intellij.ide.licensing.AccountSyncService;
import com.intellij.ide.licensing.ConsentRequest;
import com.jetbrains.cipher.RemoteMessage;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The account sign-in as the sign-in panel sees it: the sign-in status and the listeners of its state.
 */
public final class RemoteObjectProxy implements RemoteEndpoint {
  final AccountSyncService syncService;
  final ConsentRequest request;
  private final List<DeferredAction> stateListeners = new CopyOnWriteArrayList<>();
  private final List<Callback> statusListeners = new CopyOnWriteArrayList<>();
  private volatile ConsentFlags status = ConsentFlags.PRIVACY;

  public RemoteObjectProxy(AccountSyncService syncService, ConsentRequest request) {
    this.syncService = syncService;
    this.request = request;
  }

  @Override
  public void release(long l) {
    stateListeners.clear();
    statusListeners.clear();
  }

  @Override
  public @NotNull CompletableFuture<List<RemoteMessage>> fetchOptions(long l) {
    return CompletableFuture.completedFuture(List.of());
  }

  @Override
  public ConsentFlags getSession(long l) {
    return status;
  }

  @Override
  public void addStateListener(long l, DeferredAction r) {
    stateListeners.add(r);
  }

  @Override
  public void removeListener(long l, DeferredAction r) {
    stateListeners.remove(r);
  }

  @Override
  public void addStatusListener(long l, Callback callback) {
    statusListeners.add(callback);
    callback.onStatus(status);
  }

  @Override
  public void removeCallback(long l, Callback callback) {
    statusListeners.remove(callback);
  }

  @Override
  public void selectOption(long l, RemoteMessage message) {
    refresh(true, l, null);
  }

  @Override
  public void refresh(boolean b, @Nullable long l, @Nullable String string) {
    for (DeferredAction listener : stateListeners) {
      listener.runPending(b, (int)(l >>> 32), (char)(l << 32 >>> 48), (char)(l << 48 >>> 48));
    }
  }

  @Override
  public @NotNull AccountSession createContext(int apiVersion, char client, char version) {
    return new AccountSession(null, null, null, null);
  }
}
