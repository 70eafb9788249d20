package com.intellij.ide.remote.session;

import com.intellij.ide.accessibility.RemoteEndpoint;
import com.intellij.ide.dialogs.ClientSession;
import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.remote.AccountToken;
import com.intellij.ide.remote.ClientContext;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the session models of the cards: the account, the product, the session and the endpoint they talk to.
 */
public abstract class AbstractSessionHandler implements ClientSettings {
  @NotNull protected final AccountToken token;
  @NotNull protected final ClientContext context;
  @NotNull protected final ClientSession session;
  @NotNull protected final RemoteEndpoint endpoint;
  @NotNull protected final Provider provider;

  protected AbstractSessionHandler(@NotNull AccountToken token, int keyHigh, char keyMid, char keyLow,
                                   @NotNull ClientContext context, @NotNull ClientSession session,
                                   @NotNull RemoteEndpoint endpoint, @NotNull Provider provider) {
    this.token = token;
    this.context = context;
    this.session = session;
    this.endpoint = endpoint;
    this.provider = provider;
  }
}
