package com.intellij.ide.licensing;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared sessions open in the application.
 */
public final class SessionRegistry {
  private final Collection<ClientSession> sessions = new CopyOnWriteArrayList<>();

  public Collection<ClientSession> getSessions() {
    return sessions;
  }
}
