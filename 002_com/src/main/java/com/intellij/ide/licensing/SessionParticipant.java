package com.intellij.ide.licensing;

/**
 * The host or a guest of a shared session.
 */
public interface SessionParticipant {
  ClientContext getClientContext(long key);
}
