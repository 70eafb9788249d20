package com.intellij.ide.remote.session;

import com.intellij.ide.dialogs.ClientSession;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the licence-status models: the session they read; their properties are set, bound and combined by key.
 */
public abstract class ModelRegistry implements ClientSettings {
  @NotNull protected final ClientSession session;

  protected ModelRegistry(@NotNull ClientSession session, int keyHigh, char keyMid, char keyLow) {
    this.session = session;
  }
}
