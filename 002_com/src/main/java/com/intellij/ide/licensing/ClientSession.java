package com.intellij.ide.licensing;

/**
 * A shared session as the licence dialogs see it: its host, its participants and its dialog API.
 */
public interface ClientSession {
  Iterable<SessionParticipant> getParticipants(int keyHigh, char keyMid, char keyLow);

  ErrorDialogApi getApi(int keyHigh, char keyMid, char keyLow);

  SessionParticipant getHost(long key);
}
