package com.intellij.ide.dialogs;

import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.ConnectionInfo;
import com.intellij.ide.licensing.dialogs.SessionScope;

import java.util.Collection;

/**
 * Licence state of a shared session, per client.
 */
public interface ClientSession extends W {
  ClientContext getHost(int id, char type, char role);

  SessionScope getScope(long key);

  DescriptionText getDescriptor(int id, char type, char status);

  ClientContext getOwner(long key);

  Collection values(long key);

  ConnectionInfo findEntry(long key, ClientContext client);

  boolean contains(ClientContext client, long key);

  Collection collectEntries(ClientContext client, long key);

  ConnectionInfo updateEntry(long key, ClientContext client, ComponentHandle handle);

  String getLabel(ClientContext client);

  @Override
  default String l(com.intellij.ide.x.f product) {
    return getLabel(product);
  }

  void disposeEntries(long key, ClientContext client);

  void onStartupComplete(long id, boolean rollback);
}
